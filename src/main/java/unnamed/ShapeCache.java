/*
 * Caches rectangles and edge shapes per type, where each type is a single bit from 1 to 512 mapped
 * to one of ten slots by TypeIndex.indexOf. The constructor loads rectangle lists from
 * config.source. setShape records shapes by bit mask, and updateShapes pushes them to the
 * subclass's abstract edge setters.
 */
package unnamed;

import android.graphics.Rect;

import java.util.List;

public abstract class ShapeCache {
    public final ShapeConfig config;
    public final Rect[][] cornerRects = new Rect[10][];
    public final Rect[][] edgeRects = new Rect[10][];
    public EdgeShape[] shapes;

    public ShapeCache() {
        this(new ShapeConfig());
    }

    public ShapeCache(ShapeConfig config) {
        this.config = config;
        loadRects(config);
    }

    public final void updateShapes() {
        if (this.shapes != null) {
            EdgeShape start = this.shapes[0];
            EdgeShape end = this.shapes[1];
            // Missing top-edge parts fall back to config.source shapes for types 2 and 1. The
            // other edges are set only when a shape was recorded for them.
            if (end == null) {
                end = this.config.source.shapeFor(2);
            }
            if (start == null) {
                start = this.config.source.shapeFor(1);
            }
            setTopEdge(EdgeShape.combine(start, end));
            EdgeShape left = this.shapes[TypeIndex.indexOf(16)];
            if (left != null) {
                setLeftEdge(left);
            }
            EdgeShape right = this.shapes[TypeIndex.indexOf(32)];
            if (right != null) {
                setRightEdge(right);
            }
            EdgeShape bottom = this.shapes[TypeIndex.indexOf(64)];
            if (bottom != null) {
                setBottomEdge(bottom);
            }
        }
    }

    public abstract ShapeConfig getConfig();

    public abstract void setBottomEdge(EdgeShape shape);

    public abstract void setLeftEdge(EdgeShape shape);

    public abstract void setRightEdge(EdgeShape shape);

    public abstract void setTopEdge(EdgeShape shape);

    public void loadRects(ShapeConfig config) {
        int i = 1;
        // Visits bits 1, 2, 4 up to 512 by doubling. Edge rectangles are not loaded for bit 8, so
        // that edgeRects slot stays null.
        while (i <= 512) {
            List<Rect> cornerList = config.source.rectsFor(i);
            int index = TypeIndex.indexOf(i);
            Rect[] cornerArray = new Rect[cornerList.size()];
            Rect[] cornerRectsArr = (Rect[]) cornerList.toArray(cornerArray);
            this.cornerRects[index] = cornerRectsArr;
            if (i != 8) {
                List<Rect> edgeList = config.source.edgeRectsFor(i);
                Rect[] edgeArray = new Rect[edgeList.size()];
                Rect[] edgeRectsArr = (Rect[]) edgeList.toArray(edgeArray);
                this.edgeRects[index] = edgeRectsArr;
            }
            i <<= 1;
        }
    }

    public void setShape(int i, EdgeShape shape) {
        // The array is created lazily, so updateShapes does nothing until some shape has been set.
        if (this.shapes == null) {
            this.shapes = new EdgeShape[10];
        }
        int i2 = 1;
        while (i2 <= 512) {
            // Every bit set in the mask gets the same shape; for example, mask 48 fills the slots
            // for 16 and 32.
            if ((i & i2) != 0) {
                this.shapes[TypeIndex.indexOf(i2)] = shape;
            }
            i2 <<= 1;
        }
    }
}

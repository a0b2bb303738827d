/*
 * Places each child slot using the paragraphs entry at the same position, together with the
 * current layout direction, both anchor values and the configured alignment.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ParagraphPainter implements Function1 {

    public final LayoutHost layoutDirectionProvider;
    public final IntBox startAnchor;
    public final IntBox endAnchor;
    public final AlignConfig config;
    public final List paragraphs;
    public final ChildSlot[] painters;

    public ParagraphPainter(ChildSlot[] painters, List paragraphs, LayoutHost layoutDirectionProvider, IntBox startAnchor, IntBox endAnchor, AlignConfig config) {
        this.painters = painters;
        this.paragraphs = paragraphs;
        this.layoutDirectionProvider = layoutDirectionProvider;
        this.startAnchor = startAnchor;
        this.endAnchor = endAnchor;
        this.config = config;
    }

    @Override
    public final Object invoke(Object obj) {
        PlacementContext currentPaintParams = (PlacementContext) obj;
        int i = 0;
        // Slots and list entries pair by index, so the list needs at least as many entries as
        // there are slots, or get throws.
        for (ChildSlot painter : this.painters) {
            // getClass forces a null check, so a null slot fails here before placement.
            painter.getClass();
            ChildPlacer.place(
                    currentPaintParams,
                    painter,
                    (ChildLayout) this.paragraphs.get(i),
                    this.layoutDirectionProvider.getLayoutDirection(),
                    this.startAnchor.element,
                    this.endAnchor.element,
                    this.config.alignment
            );
            i++;
        }
        // Returns Unit; the work lies in the placement side effects.
        return Unit.INSTANCE;
    }
}

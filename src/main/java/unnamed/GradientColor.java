/*
 * Acts as a color source whose storage and count fields change meaning with use. inflate fills
 * them with a Shader (or null) and a color. The ColorSource methods read storage as a VectorSpec
 * and count as milliseconds. The timestamp methods use a long[] with count as its used length, and
 * the event methods use an ArrayDeque of strings with count as discarded entries. Each method
 * casts storage to its own type, so mixing roles on one instance throws ClassCastException.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Xml;

import java.io.IOException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public final class GradientColor implements ColorSource {
    public Object storage;
    public int count;

    public GradientColor() {
    }

    public GradientColor(Shader shader, int color) {
        this.storage = shader;
        this.count = color;
    }

    /**
     * Reads a complex color resource. A selector root yields no shader and the ColorStateList's
     * default color. A gradient root yields a LinearGradient, RadialGradient or SweepGradient
     * built from its attributes and items. Any other root tag throws XmlPullParserException.
     */
    public static GradientColor inflate(Resources resources, int i, Resources.Theme theme) throws IOException, XmlPullParserException {
        XmlPullParser xml = resources.getXml(i);
        AttributeSet asAttributeSet = Xml.asAttributeSet(xml);
        int next;
        // Skips events until START_TAG (2) or END_DOCUMENT (1); reaching the end first means the
        // resource has no root element.
        do {
            next = xml.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        String name = xml.getName();
        if (!name.equals("gradient")) {
            if (!name.equals("selector")) {
                throw new XmlPullParserException(xml.getPositionDescription() + ": unsupported complex color tag " + name);
            }
            ColorStateList colorStateList = ColorStateListInflater.createFromXml(resources, xml, asAttributeSet, theme);
            return new GradientColor(null, colorStateList.getDefaultColor());
        }
        String name2 = xml.getName();
        if (!name2.equals("gradient")) {
            throw new XmlPullParserException(xml.getPositionDescription() + ": invalid gradient color tag " + name2);
        }
        // Each attribute is read from the typed array only when the android-namespace XML
        // attribute is present; otherwise it defaults to 0. A supplied theme lets theme references
        // resolve.
        TypedArray obtainStyledAttributes = theme == null ? resources.obtainAttributes(asAttributeSet, GradientStyleable.GRADIENT) : theme.obtainStyledAttributes(asAttributeSet, GradientStyleable.GRADIENT, 0, 0);
        float startX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startX") != null ? obtainStyledAttributes.getFloat(8, 0.0f) : 0.0f;
        float startY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startY") != null ? obtainStyledAttributes.getFloat(9, 0.0f) : 0.0f;
        float endX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endX") != null ? obtainStyledAttributes.getFloat(10, 0.0f) : 0.0f;
        float endY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endY") != null ? obtainStyledAttributes.getFloat(11, 0.0f) : 0.0f;
        float centerX = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerX") != null ? obtainStyledAttributes.getFloat(3, 0.0f) : 0.0f;
        float centerY = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerY") != null ? obtainStyledAttributes.getFloat(4, 0.0f) : 0.0f;
        int type = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "type") != null ? obtainStyledAttributes.getInt(2, 0) : 0;
        int startColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "startColor") != null ? obtainStyledAttributes.getColor(0, 0) : 0;
        // Whether a center color was given decides between three-color and two-color stops when
        // there are no items.
        boolean hasCenterColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null;
        int centerColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "centerColor") != null ? obtainStyledAttributes.getColor(7, 0) : 0;
        int endColor = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "endColor") != null ? obtainStyledAttributes.getColor(1, 0) : 0;
        int tileMode = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "tileMode") != null ? obtainStyledAttributes.getInt(6, 0) : 0;
        float gradientRadius = xml.getAttributeValue("http://schemas.android.com/apk/res/android", "gradientRadius") != null ? obtainStyledAttributes.getFloat(5, 0.0f) : 0.0f;
        obtainStyledAttributes.recycle();
        // Items are child elements one level below <gradient>. The loop ends at END_DOCUMENT or at
        // an END_TAG shallower than that level, which is the gradient's own closing tag.
        int depth = xml.getDepth() + 1;
        ArrayList<Float> offsets = new ArrayList<>(20);
        ArrayList<Integer> colors = new ArrayList<>(20);
        while (true) {
            int next2 = xml.next();
            if (next2 == 1) {
                break;
            }
            int depth2 = xml.getDepth();
            if (depth2 < depth && next2 == 3) {
                break;
            }
            // Only <item> start tags at child depth count, and deeper tags are skipped. Each item
            // must carry both a color and an offset, or parsing fails.
            if (next2 == 2 && depth2 <= depth && xml.getName().equals("item")) {
                TypedArray obtainStyledAttributes2 = theme == null ? resources.obtainAttributes(asAttributeSet, GradientStyleable.GRADIENT_ITEM) : theme.obtainStyledAttributes(asAttributeSet, GradientStyleable.GRADIENT_ITEM, 0, 0);
                boolean hasValue = obtainStyledAttributes2.hasValue(0);
                boolean hasValue2 = obtainStyledAttributes2.hasValue(1);
                if (!hasValue || !hasValue2) {
                    throw new XmlPullParserException(xml.getPositionDescription() + ": <item> tag requires a 'color' attribute and a 'offset' attribute!");
                }
                int color4 = obtainStyledAttributes2.getColor(0, 0);
                float f9 = obtainStyledAttributes2.getFloat(1, 0.0f);
                obtainStyledAttributes2.recycle();
                colors.add(Integer.valueOf(color4));
                offsets.add(Float.valueOf(f9));
            }
        }
        // Item stops take precedence over the start, center and end colors. For example, two items
        // give exactly those two colors at their offsets, and the attribute colors are ignored.
        ColorStops stops = colors.size() > 0 ? new ColorStops(colors, offsets) : null;
        if (stops == null) {
            stops = hasCenterColor ? new ColorStops(startColor, centerColor, endColor) : new ColorStops(startColor, endColor);
        }
        Shader shader;
        // Type 1 selects radial, 2 sweep and any other value linear. Tile mode 1 is REPEAT, 2
        // MIRROR and otherwise CLAMP; sweep gradients take no tile mode.
        if (type != 1) {
            shader = type != 2
                    ? new LinearGradient(startX, startY, endX, endY, (int[]) stops.colors, (float[]) stops.offsets, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT)
                    : new SweepGradient(centerX, centerY, (int[]) stops.colors, (float[]) stops.offsets);
        } else {
            // A radial gradient needs a positive radius, and a missing gradientRadius reads as 0
            // and fails here.
            if (gradientRadius <= 0.0f) {
                throw new XmlPullParserException("<gradient> tag requires 'gradientRadius' attribute with radial type");
            }
            shader = new RadialGradient(centerX, centerY, gradientRadius, (int[]) stops.colors, (float[]) stops.offsets, tileMode != 1 ? tileMode != 2 ? Shader.TileMode.CLAMP : Shader.TileMode.MIRROR : Shader.TileMode.REPEAT);
        }
        return new GradientColor(shader, 0);
    }

    @Override // unnamed.ColorSource
    public AnimVector interpolate(long j, AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((VectorSpec) this.storage).getValue(j, initial, target, velocity);
    }

    @Override // unnamed.ColorSource
    public AnimVector sample(long j, AnimVector initial, AnimVector target, AnimVector velocity) {
        return ((VectorSpec) this.storage).getVelocity(j, initial, target, velocity);
    }

    @Override // unnamed.ColorSource
    public long getDurationNanos(AnimVector initial, AnimVector target, AnimVector velocity) {
        // count is treated as milliseconds: 300 gives 300,000,000 nanoseconds.
        return this.count * 1000000L;
    }

    /**
     * Appends j to the long[] only when absent, so values stay unique. A full array grows to the
     * larger of count+1 and twice its length; for example, a full array of 4 becomes 8.
     */
    public void addTimestamp(long j) {
        if (!containsTimestamp(j)) {
            int i = this.count;
            long[] timestamps = (long[]) this.storage;
            if (i >= timestamps.length) {
                timestamps = Arrays.copyOf(timestamps, Math.max(i + 1, timestamps.length * 2));
                this.storage = timestamps;
            }
            timestamps[i] = j;
            if (i >= this.count) {
                i++;
                this.count = i;
            }
        }
    }

    /**
     * Keeps at most 256 events. A full deque drops its oldest entry and counts the discard so dump
     * can report it. This method is synchronized together with clearEvents and dump.
     */
    public synchronized void addEvent(String event) {
        if (((ArrayDeque<String>) storage).size() == 256) {
            ((ArrayDeque<String>) storage).removeFirst();
            count++;
        }
        ((ArrayDeque<String>) storage).addLast(event);
    }

    public synchronized void clearEvents() {
        ((ArrayDeque<String>) storage).clear();
        count = 0;
    }

    /**
     * Scans only the first count slots, so stale values beyond count are ignored.
     */
    public boolean containsTimestamp(long j) {
        for (int i = 0; i < count; i++) {
            if (((long[]) storage)[i] == j) {
                return true;
            }
        }
        return false;
    }

    public synchronized String dump() {
        String sb;
        // Example: after 3 discards with events a and b left, the result is the discard line, then
        // a, then b, each on its own line. The header is omitted when count is 0. Dumping then
        // resets the log.
        sb = "" + (count == 0 ? "" : "Older policy events discarded=" + count + "\n") + (String.join("\n", ((ArrayDeque<String>) storage)));
        clearEvents();
        return sb;
    }

    /**
     * Removes the first occurrence of j by shifting later entries left one place, which keeps
     * their order; an absent value leaves everything unchanged.
     */
    public void removeTimestamp(long j) {
        for (int i = 0; i < count; i++) {
            if (j == ((long[]) storage)[i]) {
                int i2 = count - 1;
                count = i2;
                int i3 = i;
                while (i3 < i2) {
                    int i4 = i3 + 1;
                    ((long[]) storage)[i3] = ((long[]) storage)[i4];
                    i3 = i4;
                }
                return;
            }
        }
    }
}

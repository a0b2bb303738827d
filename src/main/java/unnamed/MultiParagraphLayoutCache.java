/*
 * Caches the layout of one annotated text for a given font resolver, style, density and writing
 * direction, so repeated measuring can reuse earlier work. resolveParagraphs builds the Paragraphs
 * object, layoutParagraph turns it into a LayoutSpec under given constraints, and updateLayout
 * stores the outcome as a CachedLayout through createLayoutResult. computeLineCount memoizes a
 * height for each width. setDensity must supply a non-null LayoutScope before these calls, which
 * requireNonNull it. setDensity and update drop the caches when inputs change, and each such event
 * is shifted into history.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class MultiParagraphLayoutCache {
    public boolean softWrap;
    public TextStyleSpec style;
    public AnnotatedText text;
    /**
     * Event log with two bits per entry, shifted in from the right: 3 for updateLayout, 1 for a
     * density change, 2 for update and 0 for a font resolver change. Entries older than 32 fall
     * off the top.
     */
    public long history;
    public int maxLines;
    public WritingDirection layoutDirection;
    public ParagraphMeasurer measurer;
    /**
     * Packed density and font scale of the current LayoutScope, or UNSPECIFIED when there is none;
     * setDensity compares it to decide whether the caches must be dropped.
     */
    public long densityKey;
    public Paragraphs paragraphs;
    public int placeholderCount;
    public LayoutScope density;
    public int cachedLines;
    public CachedLayout cachedResult;
    public List placeholders;
    public FontResolver fontFamilyResolver;
    public int overflow;
    /**
     * Width that cachedLines was computed for; -1 means nothing is memoized.
     */
    public int cachedWidth;

    public MultiParagraphLayoutCache(AnnotatedText text, FontResolver fontFamilyResolver, TextStyleSpec style, int overflow, boolean softWrap, int maxLines, int placeholderCount, List placeholders) {
        this.text = text;
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.placeholderCount = placeholderCount;
        this.placeholders = placeholders;
        this.densityKey = DensityKeys.UNSPECIFIED;
        this.fontFamilyResolver = fontFamilyResolver;
        this.cachedWidth = -1;
        this.cachedLines = -1;
    }

    /**
     * Returns the laid-out height for a given maximum width, rounded up and clamped to the minimum
     * height. Example: width 200 giving height 41.2 yields 42 and is stored under cachedWidth 200,
     * so a second call with 200 returns 42 without a layout.
     */
    public final int computeLineCount(int i, WritingDirection layoutDirection) {
        int i3 = this.cachedWidth;
        int i4 = this.cachedLines;
        // A stored width of -1 never counts as a hit.
        if (i == i3 && i3 != -1) {
            return i4;
        }
        // Allows a width up to i with unbounded height.
        long constraints = ConstraintsFactory.create(0, i, 0, Integer.MAX_VALUE);
        // With a placeholderCount above 1, the measurer is refreshed for direction, font, density
        // and style, and the constraints are replaced by what measureLines returns.
        if (this.placeholderCount > 1) {
            ParagraphMeasurer paragraphMeasurer = this.measurer;
            FontResolver fontResolver = this.fontFamilyResolver;
            LayoutScope layoutScope = this.density;
            Objects.requireNonNull(layoutScope);
            ParagraphMeasurer update = MeasurerFactory.update(paragraphMeasurer, layoutDirection, fontResolver, layoutScope, this.style);
            this.measurer = update;
            constraints = update.measureLines(this.placeholderCount, constraints);
        }
        LayoutSpec layoutParagraph = layoutParagraph(constraints, layoutDirection);
        int ceilToInt = RememberHelpers.ceilToInt(layoutParagraph.height);
        int minHeight = LayoutConstraints.getMinHeight(constraints);
        if (ceilToInt < minHeight) {
            ceilToInt = minHeight;
        }
        this.cachedWidth = i;
        this.cachedLines = ceilToInt;
        return ceilToInt;
    }

    public final LayoutSpec layoutParagraph(long j, WritingDirection layoutDirection) {
        Paragraphs e = resolveParagraphs(layoutDirection);
        long finalConstraints = RememberHelpers.finalConstraints(j, this.softWrap, this.overflow, e.maxIntrinsicWidth());
        boolean softWrap = this.softWrap;
        int overflow = this.overflow;
        int maxLines = this.maxLines;
        // Non-wrapping text with overflow 2, 4 or 5, or a maxLines below 1, is laid out as a
        // single line; e.g. maxLines 0 becomes 1.
        if ((!softWrap && (overflow == 2 || overflow == 4 || overflow == 5)) || maxLines < 1) {
            maxLines = 1;
        }
        return new LayoutSpec(e, finalConstraints, maxLines, overflow);
    }

    public final boolean updateLayout(long j, WritingDirection layoutDirection) {
        long j2 = this.history;
        // Logs entry 3 for every layout request, whether or not the cache is hit.
        this.history = j2 << 2;
        this.history |= 3;
        if (this.placeholderCount > 1) {
            ParagraphMeasurer paragraphMeasurer = this.measurer;
            FontResolver fontResolver = this.fontFamilyResolver;
            LayoutScope layoutScope = this.density;
            Objects.requireNonNull(layoutScope);
            ParagraphMeasurer update = MeasurerFactory.update(paragraphMeasurer, layoutDirection, fontResolver, layoutScope, this.style);
            this.measurer = update;
            j = update.measureLines(this.placeholderCount, j);
        }
        CachedLayout cachedLayout = this.cachedResult;
        if (cachedLayout != null) {
            LayoutSpec layoutSpec = cachedLayout.spec;
            LayoutInput layoutInput = cachedLayout.input;
            // The cached spec is reused only when its paragraphs report isValid() false, the
            // direction matches, and either the constraints are equal or several further size
            // checks pass.
            if (!layoutSpec.paragraphs.isValid() && layoutDirection == layoutInput.layoutDirection && (LayoutConstraints.areEqual(j, layoutInput.constraints) || (LayoutConstraints.getMaxWidth(j) == LayoutConstraints.getMaxWidth(layoutInput.constraints) && LayoutConstraints.getMaxHeight(j) == LayoutConstraints.getMaxHeight(layoutInput.constraints) && !(LayoutConstraints.getMaxHeight(j) < layoutSpec.height) && !layoutSpec.ellipsized))) {
                CachedLayout cachedLayout2 = this.cachedResult;
                Objects.requireNonNull(cachedLayout2);
                // With identical constraints the existing result stands, and false tells the
                // caller nothing changed.
                if (LayoutConstraints.areEqual(j, cachedLayout2.input.constraints)) {
                    return false;
                }
                CachedLayout cachedLayout3 = this.cachedResult;
                Objects.requireNonNull(cachedLayout3);
                // Compatible constraints keep the LayoutSpec but rebuild the result, so its size
                // is constrained by the new constraints.
                this.cachedResult = createLayoutResult(layoutDirection, j, cachedLayout3.spec);
                return true;
            }
        }
        // On a miss the text is laid out again and the new result stored; true means the layout
        // changed.
        this.cachedResult = createLayoutResult(layoutDirection, j, layoutParagraph(j, layoutDirection));
        return true;
    }

    public final void setDensity(LayoutScope layoutScope) {
        LayoutScope layoutScope2 = this.density;
        long of = layoutScope != null ? DensityKeys.of(layoutScope.getDensity(), layoutScope.getFontScale()) : DensityKeys.UNSPECIFIED;
        // The first non-null density is adopted without clearing or logging, because every
        // measuring path needs a density, so the caches are still empty at that point.
        if (layoutScope2 == null) {
            this.density = layoutScope;
            this.densityKey = of;
            return;
        }
        // Clearing the density or changing the density or font scale logs entry 1 and drops the
        // paragraphs, the layout result and the memoized height.
        if (layoutScope == null || this.densityKey != of) {
            this.density = layoutScope;
            this.densityKey = of;
            long j = this.history;
            this.history = j << 2;
            this.history |= 1;
            this.paragraphs = null;
            this.cachedResult = null;
            this.cachedLines = -1;
            this.cachedWidth = -1;
        }
    }

    public final Paragraphs resolveParagraphs(WritingDirection layoutDirection) {
        Paragraphs paragraphs = this.paragraphs;
        // Rebuilds when nothing is cached, the direction changed, or isValid() on the cached
        // Paragraphs returns true; otherwise the same object is reused.
        if (paragraphs == null || layoutDirection != this.layoutDirection || paragraphs.isValid()) {
            this.layoutDirection = layoutDirection;
            AnnotatedText annotatedText = this.text;
            FontResolver resolver = FontUtils.resolveFor(this.fontFamilyResolver, layoutDirection);
            LayoutScope layoutScope = this.density;
            Objects.requireNonNull(layoutScope);
            TextStyleSpec textStyle = this.style;
            List list = this.placeholders;
            // A null placeholder list is treated as empty.
            if (list == null) {
                list = Lists.EMPTY;
            }
            paragraphs = new Paragraphs(annotatedText, resolver, list, layoutScope, textStyle, this.softWrap);
        }
        this.paragraphs = paragraphs;
        return paragraphs;
    }

    public final CachedLayout createLayoutResult(WritingDirection layoutDirection, long j, LayoutSpec layoutSpec) {
        // Width is the smaller of the paragraphs' max intrinsic width and the spec's intrinsic
        // width.
        float min = Math.min(layoutSpec.paragraphs.maxIntrinsicWidth(), layoutSpec.intrinsicWidth);
        List list = this.placeholders;
        if (list == null) {
            list = Lists.EMPTY;
        }
        LayoutInput layoutInput = new LayoutInput(this.text, this.fontFamilyResolver, list, this.maxLines, this.softWrap, this.overflow, Objects.requireNonNull(this.density), layoutDirection, this.style, j);
        // Width goes in the upper 32 bits, height in the lower 32 bits
        long size = ((long) RememberHelpers.ceilToInt(min) << 32) | (RememberHelpers.ceilToInt(layoutSpec.height) & 0xffffffffL);
        // Example: width 100.3 and height 20.5 round up to 101 and 21, are packed as (101L << 32)
        // | 21, and are then constrained to j.
        return new CachedLayout(layoutInput, layoutSpec, ConstraintsFactory.constrain(j, size));
    }

    public final void update(AnnotatedText text, FontResolver fontFamilyResolver, TextStyleSpec style, int overflow, boolean softWrap, int maxLines, int placeholderCount, List placeholders) {
        this.text = text;
        // The resolvers are compared before the field is overwritten, so the old and new ones can
        // both be checked.
        boolean sameResolver = fontFamilyResolver.sameAs(this.fontFamilyResolver);
        this.fontFamilyResolver = fontFamilyResolver;
        // A different font resolver logs entry 0 before the general entry 2 below, so a font
        // change adds two entries.
        if (!sameResolver) {
            long j = this.history;
            this.history = j << 2;
            this.paragraphs = null;
            this.cachedResult = null;
            this.cachedLines = -1;
            this.cachedWidth = -1;
        }
        this.style = style;
        this.overflow = overflow;
        this.softWrap = softWrap;
        this.maxLines = maxLines;
        this.placeholderCount = placeholderCount;
        this.placeholders = placeholders;
        // Every update clears all caches, whichever value changed.
        long j2 = this.history;
        this.history = j2 << 2;
        this.history |= 2;
        this.paragraphs = null;
        this.cachedResult = null;
        this.cachedLines = -1;
        this.cachedWidth = -1;
    }

    @Override
    public final String toString() {
        CachedLayout cachedLayout = this.cachedResult;
        Object constraintsText = "null";
        // Only whether a result exists is printed, not its contents.
        String resultText = cachedLayout != null ? "<TextLayoutResult>" : "null";
        String densityText = DensityKeys.format(this.densityKey);
        long j2 = this.history;
        CachedLayout cachedLayout2 = this.cachedResult;
        if (cachedLayout2 != null) {
            LayoutInput layoutInput = cachedLayout2.input;
            if (layoutInput != null) {
                long j3 = layoutInput.constraints;
                constraintsText = new LayoutConstraints(j3);
            }
        }
        return "MultiParagraphLayoutCache(textLayoutResult=" + resultText + ", lastDensity=" + densityText + ", history=" + j2 + ", constraints=" + constraintsText + ")";
    }
}

/*
 * Immutable pair of indents, one for the first line and one for the following lines, compared
 * field by field through TextUnits.equalUnits.
 */
package unnamed;

public final class TextIndent {
    /**
     * Shared instance whose two indents are both toSp(0).
     */
    public static final TextIndent c = new TextIndent(ModifierBase.toSp(0), ModifierBase.toSp(0));
    public final long firstLine;
    public final long restLine;

    public TextIndent(long firstLine, long restLine) {
        this.firstLine = firstLine;
        this.restLine = restLine;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof TextIndent)) return false;
        TextIndent other = (TextIndent) obj;
        if (!TextUnits.equalUnits(this.firstLine, other.firstLine)) return false;
        if (!TextUnits.equalUnits(this.restLine, other.restLine)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        TextUnitType[] values = TextUnits.TYPES;
        // Combines the two long hashes as first * 31 + rest, so hashes 1 and 2 give 33.
        int result = Long.hashCode(this.firstLine);
        int restHash = Long.hashCode(this.restLine);
        return (result * 31) + restHash;
    }

    @Override
    public String toString() {
        // Each indent is rendered through TextUnits.describe, giving text such as
        // TextIndent(firstLine=..., restLine=...).
        String firstStr = TextUnits.describe(this.firstLine);
        String restStr = TextUnits.describe(this.restLine);
        return "TextIndent(firstLine=" + firstStr + ", restLine=" + restStr + ")";
    }
}

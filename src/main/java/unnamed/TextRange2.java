/*
 * Base for text range finders: subclasses implement rangeStart and rangeEnd, and setRange fills
 * one shared two-element array.
 */
package unnamed;

public abstract class TextRange2 {
    public String text;
    public final int[] range = new int[2];

    public final int[] setRange(int start, int end) {
        // Negative bounds or an empty range give null; otherwise the same array is returned every
        // time, so a caller keeping a result must copy it before the next call.
        if (start < 0 || end < 0 || start == end) {
            return null;
        }
        int[] iArr = this.range;
        iArr[0] = start;
        iArr[1] = end;
        return iArr;
    }

    public final String getText() {
        String str = this.text;
        if (str != null) {
            return str;
        }
        // Unset text fails through ObjectEquality.fail; throw null is reached only if fail
        // returns.
        ObjectEquality.fail("text");
        throw null;
    }

    public abstract int[] rangeEnd(int offset);

    public abstract int[] rangeStart(int offset);
}

/*
 * A mutable holder for a start index, an end index and a float ratio.
 */
package unnamed;

public final class TextRange {
    public int end;
    public float ratio;
    public int start;
}

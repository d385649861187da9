/*
 * Mutable int holder that starts at 0. Its toString shows the value and the object's hash code in
 * hex.
 */
package unnamed;

public final class IntRef {
    public int element;

    public IntRef() {
        this.element = 0;
    }

    public final String toString() {
        int i = this.element;
        int hashCode = this.hashCode();
        ProtocolUtils.checkRadix(16);
        return "IntRef(element = " + i + ")@" + Integer.toString(hashCode, 16);
    }
}

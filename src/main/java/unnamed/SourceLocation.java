/*
 * Mutable int location where Integer.MIN_VALUE marks an invalid one. toString places the value
 * after Object's default text.
 */
package unnamed;

public final class SourceLocation {
    public int location;

    public SourceLocation(int i) {
        this.location = i;
    }

    public final boolean isValid() {
        return this.location != Integer.MIN_VALUE;
    }

    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(super.toString());
        sb.append("{ location = ");
        return HashUtil.appendInt(sb, this.location, " }");
    }
}

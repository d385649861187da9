/*
 * An immutable width and height pair with value-based equals, hashCode and toString.
 */
package unnamed;

public final class DisplaySize {
    public final int width;
    public final int height;

    public DisplaySize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("DisplaySize(width=");
        sb.append(width);
        sb.append(", height=");
        sb.append(height);
        sb.append(')');
        return sb.toString();
    }

    public int hashCode() {
        int result = Integer.hashCode(width);
        // This is the usual 31-multiplier combination, e.g. width 2, height 3 gives 2 * 31 + 3 =
        // 65, so it stays consistent with equals.
        result = result * 31 + Integer.hashCode(height);
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof DisplaySize)) {
            return false;
        } else {
            DisplaySize that = (DisplaySize) other;
            if (width != that.width) {
                return false;
            }
            return height == that.height;
        }
    }
}

/*
 * Immutable color source that wraps a packed long color. Alpha and the text form come from Color2,
 * there is no shader, and equality and hashing use the raw long.
 */
package unnamed;

public final class ColorStyle implements ColorSource {
    public final long value;

    public ColorStyle(long j) {
        this.value = j;
        // A value of 16 counts as unspecified, so such a construction calls Check.require with a
        // message naming the unspecified style.
        boolean isSpecified = this.value != 16;
        if (!isSpecified) {
            Check.require("ColorStyle value must be specified, use TextForegroundStyle.Unspecified instead.");
        }
    }

    @Override
    public final float getAlpha() {
        return Color2.alpha(this.value);
    }

    @Override
    public final long getValue() {
        return this.value;
    }

    @Override
    public final Effect getShader() {
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ColorStyle)) {
            return false;
        }
        ColorStyle other = (ColorStyle) obj;
        // Equality uses the same raw long that hashCode hashes, so equal styles get equal hash
        // codes.
        return LongValues.areEqual(this.value, other.value);
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "ColorStyle(value=" + Color2.describe(this.value) + ")";
    }
}

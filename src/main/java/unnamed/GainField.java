/*
 * Stores a gain together with a name and an originator code, decoded from a packed int and
 * compared on all three fields.
 */
package unnamed;

public final class GainField {
    public final int name;
    public final int originator;
    public final float gain;

    public GainField(float gain, int name, int originator) {
        this.name = name;
        this.originator = originator;
        this.gain = gain;
    }

    // Bits 13-15 hold the name, bits 10-12 the originator, bit 9 the sign and
    // bits 0-8 the gain in tenths; a name of 0 yields null.
    public static GainField decode(int param) {
        int channel = (param >> 13) & 7;
        if (channel == 0) return null;
        int sign = 1;
        if ((param & 0x200) != 0) {
            sign = -1;
        }
        // For example, 0x2219 decodes to name 1, sign negative, magnitude 25 and originator 0,
        // which gives a gain of -2.5.
        return new GainField((float) ((sign * (param & 0x1FF)) / 10.0f), channel, (param >> 10) & 7);
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof GainField)) {
            return false;
        }
        GainField other = (GainField) obj;
        // Float.compare treats NaN as equal to itself and separates -0.0 from 0.0, matching the
        // bit-based Float.hashCode.
        return name == other.name && originator == other.originator && Float.compare(gain, other.gain) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(gain) + ((name * 31 + originator) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("GainField{name=");
        sb.append(name).append(", originator=").append(originator).append(", gain=");
        return StrUtil.appendAndClose(sb, gain, '}');
    }
}

/*
 * Frame data carrying a codec type and its raw configuration bytes. Equality compares the codec by
 * identity and the bytes through ObjectEquality.
 */
package unnamed;

import java.util.Arrays;

public final class Config implements FrameData {
    public final CodecType codec;
    public final byte[] codecData;

    public Config(CodecType codec, byte[] codecData) {
        this.codec = codec;
        this.codecData = codecData;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Config)) {
            return false;
        }
        Config config = (Config) obj;
        if (this.codec != config.codec || !ObjectEquality.areEqual(this.codecData, config.codecData)) {
            return false;
        }
        return true;
    }

    /**
     * Hashes the array's contents via Arrays.hashCode, which gives 0 for a null array. A null
     * codec would throw here.
     */
    public int hashCode() {
        return (this.codec.hashCode() * 31) + Arrays.hashCode(this.codecData);
    }

    public String toString() {
        return "Config(codec=" + this.codec + ", codecData=" + Arrays.toString(this.codecData) + ")";
    }
}

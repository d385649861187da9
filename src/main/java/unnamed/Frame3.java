/*
 * Holds a frame type and an enabled flag together with its payload byte array.
 */
package unnamed;

public final class Frame3 {

    public final byte[] payload;
    public final int type;
    public final boolean enabled;

    public Frame3(int type, boolean enabled, byte[] payload) {
        this.type = type;
        this.payload = payload;
        this.enabled = enabled;
    }
}

package unnamed;

/** A question of an mDNS message: a name, record type and class; unique asks for a unicast reply. */
public final class FrameOption {
    public final String name;
    public final int type;
    public final int dnsClass;
    public final boolean unique;

    public FrameOption(String name, int type, int dnsClass, boolean unique) {
        this.name = name;
        this.type = type;
        this.dnsClass = dnsClass;
        this.unique = unique;
    }

    /** The question in wire form: name, type, class (bit 15 set for a unicast reply). */
    public final byte[] encode() {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        FrameControl.writeName(out, this.name);
        FrameControl.writeShort(out, this.type);
        FrameControl.writeShort(out, this.dnsClass | (this.unique ? 0x8000 : 0));
        return out.toByteArray();
    }

    @Override
    public final String toString() {
        return "[question " + this.name + " type=" + this.type + " class=" + this.dnsClass + (this.unique ? " QU]" : "]");
    }
}

package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A resource record of an mDNS message: name, type, class, time to live (s) and data; unique marks
 * a record this host owns alone (the cache-flush bit). created is when it was made (ms).
 */
public final class FrameControl {
    public final String name;
    public final int type;
    public final int dnsClass;
    public final boolean unique;
    public final int ttl;
    public final byte[] data;
    public final long created;

    public FrameControl(String name, int type, int dnsClass, boolean unique, int ttl, byte[] data) {
        this.name = name;
        this.type = type;
        this.dnsClass = dnsClass;
        this.unique = unique;
        this.ttl = ttl;
        this.data = data;
        this.created = System.currentTimeMillis();
    }

    /** Whether the record's time to live has run out at now (ms). */
    public final boolean isExpired(long now) {
        return this.created + this.ttl * 1000L <= now;
    }

    /**
     * Known-answer suppression: the asker already holds this record (same name, type, class and
     * data) with more than half of its time to live left.
     */
    public final boolean suppressedBy(DnsMessage known) {
        for (Object record : known.answers.toArray()) {
            if (record instanceof FrameControl && sameAs((FrameControl) record) && ((FrameControl) record).ttl > this.ttl / 2) {
                return true;
            }
        }
        return false;
    }

    private boolean sameAs(FrameControl other) {
        return this.name.equalsIgnoreCase(other.name) && this.type == other.type && this.dnsClass == other.dnsClass
                && Arrays.equals(this.data, other.data);
    }

    /** The record in wire form: name, type, class (bit 15: cache flush), ttl, data length, data. */
    public final byte[] encode() {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeName(out, this.name);
        writeShort(out, this.type);
        writeShort(out, this.dnsClass | (this.unique ? 0x8000 : 0));
        writeShort(out, this.ttl >>> 16);
        writeShort(out, this.ttl);
        writeShort(out, this.data.length);
        out.write(this.data, 0, this.data.length);
        return out.toByteArray();
    }

    /** A domain name as its labels, each with its length, and the empty root label. */
    static void writeName(ByteArrayOutputStream out, String name) {
        for (String label : name.split("\\.")) {
            if (label.isEmpty()) {
                continue;
            }
            byte[] bytes = label.getBytes(StandardCharsets.UTF_8);
            out.write(Math.min(bytes.length, 63));
            out.write(bytes, 0, Math.min(bytes.length, 63));
        }
        out.write(0);
    }

    static void writeShort(ByteArrayOutputStream out, int value) {
        out.write(value >> 8 & 0xFF);
        out.write(value & 0xFF);
    }

    @Override
    public final String toString() {
        return "[record " + this.name + " type=" + this.type + " class=" + this.dnsClass + " ttl=" + this.ttl
                + (this.unique ? " unique]" : "]");
    }
}

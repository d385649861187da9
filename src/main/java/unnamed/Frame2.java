/*
 * Immutable frame value: a byte array plus three nanosecond timestamps, receivedNanos being read
 * from System.nanoTime at construction. Two frames built from the same arguments at different
 * moments therefore differ in receivedNanos and are not equal.
 */
package unnamed;

import java.util.Arrays;

public final class Frame2 implements FrameData {

    public final byte[] nalus;
    public final long receivedNanos;
    public final long senderNanos;
    public final long arrivalNanos;

    public Frame2(byte[] nalus, long senderNanos, long arrivalNanos) {
        long receivedNanos = System.nanoTime();
        this.nalus = nalus;
        this.receivedNanos = receivedNanos;
        this.senderNanos = senderNanos;
        this.arrivalNanos = arrivalNanos;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Frame2)) return false;
        Frame2 other2 = (Frame2) other;
        // Arrays are compared with Object.equals, that is by identity, while hashCode hashes their
        // contents; frames holding equal but separate arrays are unequal.
        return this.nalus.equals(other2.nalus)
            && this.receivedNanos == other2.receivedNanos
            && this.senderNanos == other2.senderNanos
            && this.arrivalNanos == other2.arrivalNanos;
    }

    @Override
    public final int hashCode() {
        int result = Arrays.hashCode(nalus) * 31;
        result = Logger.combine(result, 31, receivedNanos);
        result = Logger.combine(result, 31, senderNanos);
        result += Long.hashCode(arrivalNanos);
        return result;
    }

    @Override
    public final String toString() {
        String nalusStr = Arrays.toString(nalus);
        StringBuilder sb = new StringBuilder("Frame(nalus=");
        sb.append(nalusStr);
        sb.append(", receivedNs=");
        sb.append(receivedNanos);
        Logger.appendField(sb, ", senderNanos=", senderNanos, ", arrivalNanos=");
        return HashUtil.finishString(arrivalNanos, ")", sb);
    }
}

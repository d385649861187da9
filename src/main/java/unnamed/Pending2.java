/*
 * Collects bytes in a ByteArrayOutputStream presized to an expected byte count, with value-style
 * equals, hashCode and toString.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class Pending2 {
    public final int expectedBytes;
    public final ByteArrayOutputStream output;

    public Pending2(int expectedBytes) {
        // expectedBytes is only an initial capacity: the stream grows past it, and a negative
        // value makes this constructor throw IllegalArgumentException.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(expectedBytes);
        this.expectedBytes = expectedBytes;
        this.output = byteArrayOutputStream;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof Pending2) {
                Pending2 pending2 = (Pending2) other;
                // ByteArrayOutputStream does not override equals, so two instances are equal only
                // when they share the same stream object.
                return this.expectedBytes == pending2.expectedBytes && this.output.equals(pending2.output);
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return this.output.hashCode() + (Integer.hashCode(this.expectedBytes) * 31);
    }

    @Override
    public String toString() {
        return "Pending(expectedBytes=" + this.expectedBytes + ", output=" + this.output + ")";
    }
}

package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Several small holders under one name:
 * - Chunk(owner): a callback holding the object it reports to (owner, also its payload).
 * - Chunk(19, false): a holder whose payload is a main-thread Handler.
 * - a media chunk with a type (1 failed) and its failure, and a lamp client;
 * - an ASN.1 writer on the OutputStream given as owner (ChildVisitor writes the DER form).
 */
public class Chunk {
    public final Object owner;
    public Object payload;
    public Object client;
    public int type;
    public PlaybackException failure;

    public Chunk(Object owner) {
        this.owner = owner;
        this.payload = owner;
    }

    public Chunk(int kind, boolean unused) {
        this.owner = null;
        this.type = kind;
        if (kind == 19) {
            this.payload = new Handler(Looper.getMainLooper());
        }
    }

    public final int getType() {
        return this.type;
    }

    public final PlaybackException getPlaybackException() {
        return this.failure;
    }

    // Drops any callbacks still queued on a Handler payload.
    public final void release() {
        if (this.payload instanceof Handler) {
            ((Handler) this.payload).removeCallbacksAndMessages(null);
        }
    }

    public Chunk self() {
        return this;
    }

    public void visitAll(Encodable[] children) throws IOException {
        for (Encodable child : children) {
            child.toPrimitive().encode(this, true);
        }
    }

    public void visitAll(Primitive[] children) throws IOException {
        for (Primitive child : children) {
            child.encode(this, true);
        }
    }

    public final void writeByte(byte b) throws IOException {
        ((OutputStream) this.owner).write(b);
    }

    // A low-tag-number identifier: one byte, written only with withTag.
    public final void writeIdentifier(int tag, boolean withTag) throws IOException {
        if (withTag) {
            writeByte((byte) tag);
        }
    }

    // Definite length: short form below 128, otherwise the count of length bytes then the bytes.
    public final void writeLength(int length) throws IOException {
        if (length < 128) {
            writeByte((byte) length);
            return;
        }
        int size = 1;
        for (int value = length >>> 8; value != 0; value >>>= 8) {
            size++;
        }
        writeByte((byte) (0x80 | size));
        for (int shift = (size - 1) * 8; shift >= 0; shift -= 8) {
            writeByte((byte) (length >> shift));
        }
    }

    public final void writeTagged(int tag, boolean withTag, byte[] contents) throws IOException {
        writeIdentifier(tag, withTag);
        writeLength(contents.length);
        ((OutputStream) this.owner).write(contents);
    }

    public final void writeEncoded(int tag, boolean withTag, byte[] contents) throws IOException {
        writeTagged(tag, withTag, contents);
    }

    // The encoded size of contentsLength bytes: the tag byte if written, the length and the contents.
    public static int lengthOf(int contentsLength, boolean withTag) {
        int lengthBytes = 1;
        if (contentsLength >= 128) {
            for (int value = contentsLength; value != 0; value >>>= 8) {
                lengthBytes++;
            }
        }
        return (withTag ? 1 : 0) + lengthBytes + contentsLength;
    }

    public static int encodedLength(int contentsLength, boolean withTag) {
        return lengthOf(contentsLength, withTag);
    }
}

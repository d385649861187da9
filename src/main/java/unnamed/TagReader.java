package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;

/** Reads the identifier and length octets of BER encodings, and builds primitive objects. */
public final class TagReader {
    private TagReader() {
    }

    /** The tag number of the identifier octet node; a number of 31 or more follows in base 128. */
    public static int readTag(InputStream in, int node) throws IOException {
        int tagNo = node & 0x1F;
        if (tagNo == 0x1F) {
            int b = in.read();
            if (b < 31) {
                if (b < 0) {
                    throw new EOFException("EOF found inside tag value.");
                }
                throw new IOException("corrupted stream - high tag number < 31 found");
            }
            tagNo = b & 0x7F;
            // A first octet of 0x80 would be a leading zero.
            if (tagNo == 0) {
                throw new IOException("corrupted stream - invalid high tag number found");
            }
            while ((b & 0x80) != 0) {
                if ((tagNo >>> 24) != 0) {
                    throw new IOException("Tag number more than 31 bits");
                }
                tagNo <<= 7;
                b = in.read();
                if (b < 0) {
                    throw new EOFException("EOF found inside tag value.");
                }
                tagNo |= b & 0x7F;
            }
        }
        return tagNo;
    }

    /**
     * The contents length, or -1 for the indefinite form. A length at or past limit is corrupt,
     * except for the types read as nested parsers (parsing).
     */
    public static int readLength(InputStream in, int limit, boolean parsing) throws IOException {
        int length = in.read();
        if (length >>> 7 == 0) {
            return length;
        }
        if (length == 0x80) {
            return -1;
        }
        if (length < 0) {
            throw new EOFException("EOF found when length expected");
        }
        if (length == 0xFF) {
            throw new IOException("invalid long form definite-length 0xFF");
        }
        int octets = length & 0x7F;
        length = 0;
        for (int i = 0; i < octets; i++) {
            int octet = in.read();
            if (octet < 0) {
                throw new EOFException("EOF found reading length");
            }
            if (length >>> 23 != 0) {
                throw new IOException("long form definite-length more than 31 bits");
            }
            length = (length << 8) + octet;
        }
        if (length >= limit && !parsing) {
            throw new IOException("corrupted stream - out of bounds length found: " + length + " >= " + limit);
        }
        return length;
    }

    /**
     * The primitive object of universal tag tagNo with the stream's contents. Malformed contents
     * throw IllegalArgumentException; a tag with no primitive form throws IOException. The string
     * table is the decoder's shared table; each object keeps its own copy of its contents.
     */
    public static EncodedObject createPrimitive(int tagNo, DefiniteInputStream in, byte[][] stringTable) throws IOException {
        byte[] contents = in.toByteArray();
        switch (tagNo) {
            case 1:
                if (contents.length != 1) {
                    throw new IllegalArgumentException("BOOLEAN value should have 1 byte in it");
                }
                break;
            case 2:
            case 10:
                if (contents.length == 0) {
                    throw new IllegalArgumentException("malformed integer");
                }
                break;
            case 5:
                if (contents.length != 0) {
                    throw new IllegalArgumentException("malformed NULL encoding encountered");
                }
                break;
            case 6:
            case 13:
                // The last octet of an identifier ends a subidentifier (high bit clear).
                if (contents.length == 0 || (contents[contents.length - 1] & 0x80) != 0) {
                    throw new IllegalArgumentException("invalid object identifier contents");
                }
                break;
            case 7:
            case 12:
            case 18:
            case 19:
            case 20:
            case 21:
            case 22:
            case 23:
            case 24:
            case 25:
            case 26:
            case 27:
            case 28:
            case 30:
                break;
            default:
                throw new IOException("unknown tag " + tagNo + " encountered");
        }
        return new PrimitiveObject(tagNo, contents);
    }
}

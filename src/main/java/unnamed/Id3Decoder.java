package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Decodes an ID3v2 tag ("application/id3", versions 2.2 to 2.4) into its frames: text (T***),
 * URL (W***), comment (COMM), picture (APIC), chapter (CHAP) and table of contents (CTOC) frames;
 * any other frame is kept as its bytes. framePredicate, when given, is asked with each frame id
 * whether to decode that frame (Boolean.TRUE); a frame it rejects is skipped.
 */
public final class Id3Decoder extends AndroidUtils {
    // "ID3" as a 24-bit integer.
    private static final int ID3_TAG = 0x494433;
    private static final int HEADER_LENGTH = 10;
    // The text encodings, by the encoding byte that starts a text frame.
    private static final Charset[] ENCODINGS = {StandardCharsets.ISO_8859_1, StandardCharsets.UTF_16,
            StandardCharsets.UTF_16BE, StandardCharsets.UTF_8};

    public final Function1 framePredicate;

    public Id3Decoder(Function1 framePredicate) {
        this.framePredicate = framePredicate;
    }

    @Override
    public MetadataGroup decodeBuffer(MetadataInputBuffer input, ByteBuffer byteBuffer) {
        return decode(byteBuffer.array(), byteBuffer.limit());
    }

    /** The frames of the tag in the first size bytes of data, or null when they hold no valid tag. */
    public MetadataGroup decode(byte[] data, int size) {
        ByteReader tag = new ByteReader(data, size);
        if (tag.bytesLeft() < HEADER_LENGTH || tag.readUnsignedInt24() != ID3_TAG) {
            DebugLog.warn("Unexpected first three bytes of ID3 tag header");
            return null;
        }
        int majorVersion = tag.readUnsignedByte();
        tag.skipBytes(1);
        int flags = tag.readUnsignedByte();
        int framesSize = tag.readSynchsafeInt();
        if (majorVersion < 2 || majorVersion > 4) {
            DebugLog.warn("Skipped ID3 tag with unsupported majorVersion=" + majorVersion);
            return null;
        }
        // Bit 0x40 is compression in 2.2 (no scheme was ever defined) and the extended header later.
        if ((flags & 0x40) != 0) {
            if (majorVersion == 2) {
                DebugLog.warn("Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                return null;
            }
            if (majorVersion == 3) {
                int extendedSize = tag.readInt();
                tag.skipBytes(extendedSize);
                framesSize -= extendedSize + 4;
            } else {
                int extendedSize = tag.readSynchsafeInt();
                tag.skipBytes(extendedSize - 4);
                framesSize -= extendedSize;
            }
        }
        if (majorVersion == 4 && (flags & 0x10) != 0) {
            // The footer repeats the header.
            framesSize -= HEADER_LENGTH;
        }
        int start = tag.position;
        int end = Math.min(start + Math.max(framesSize, 0), tag.limit);
        ByteReader frames;
        // Before 2.4 unsynchronisation is applied to the whole tag; in 2.4 to each frame.
        if (majorVersion < 4 && (flags & 0x80) != 0) {
            frames = new ByteReader(removeUnsynchronization(Arrays.copyOfRange(data, start, end)));
        } else {
            frames = new ByteReader(data, end);
            frames.setPosition(start);
        }
        List<Id3Frame> decoded = new ArrayList<>();
        decodeFrames(majorVersion, frames, decoded);
        return new MetadataGroup(decoded.toArray(new MetadataEntry[0]));
    }

    // Decodes the frames from the reader's position to its limit into frames.
    private void decodeFrames(int majorVersion, ByteReader reader, List<Id3Frame> frames) {
        int headerSize = majorVersion == 2 ? 6 : 10;
        while (reader.bytesLeft() >= headerSize) {
            int id0 = reader.readUnsignedByte();
            int id1 = reader.readUnsignedByte();
            int id2 = reader.readUnsignedByte();
            int id3 = majorVersion >= 3 ? reader.readUnsignedByte() : 0;
            int frameSize;
            if (majorVersion == 4) {
                frameSize = reader.readSynchsafeInt();
            } else if (majorVersion == 3) {
                frameSize = reader.readInt();
            } else {
                frameSize = reader.readUnsignedInt24();
            }
            int frameFlags = majorVersion >= 3 ? reader.readUnsignedShort() : 0;
            // Zero bytes where a frame header would be are the tag's padding.
            if ((id0 | id1 | id2 | id3 | frameSize | frameFlags) == 0) {
                return;
            }
            int next = reader.position + frameSize;
            if (frameSize < 0 || next > reader.limit) {
                DebugLog.warn("Frame size exceeds remaining tag data");
                return;
            }
            String id = majorVersion == 2 ? new String(new char[] {(char) id0, (char) id1, (char) id2})
                    : new String(new char[] {(char) id0, (char) id1, (char) id2, (char) id3});
            if (this.framePredicate != null && !Boolean.TRUE.equals(this.framePredicate.invoke(id))) {
                reader.setPosition(next);
                continue;
            }
            boolean compressed = majorVersion == 3 ? (frameFlags & 0x80) != 0 : majorVersion == 4 && (frameFlags & 0x08) != 0;
            boolean encrypted = majorVersion == 3 ? (frameFlags & 0x40) != 0 : majorVersion == 4 && (frameFlags & 0x04) != 0;
            boolean grouped = majorVersion == 3 ? (frameFlags & 0x20) != 0 : majorVersion == 4 && (frameFlags & 0x40) != 0;
            boolean unsynchronized = majorVersion == 4 && (frameFlags & 0x02) != 0;
            boolean hasDataLength = compressed || majorVersion == 4 && (frameFlags & 0x01) != 0;
            if (compressed || encrypted) {
                DebugLog.warn("Skipping unsupported compressed or encrypted frame");
                reader.setPosition(next);
                continue;
            }
            int bodyStart = reader.position + (grouped ? 1 : 0) + (hasDataLength ? 4 : 0);
            if (bodyStart > next) {
                reader.setPosition(next);
                continue;
            }
            byte[] body = Arrays.copyOfRange(reader.data, bodyStart, next);
            if (unsynchronized) {
                body = removeUnsynchronization(body);
            }
            reader.setPosition(next);
            try {
                frames.add(decodeFrame(majorVersion, id, body));
            } catch (RuntimeException e) {
                // A frame whose body is malformed is dropped; the others are kept.
                DebugLog.warn("Failed to decode frame: id=" + id + ", frameSize=" + frameSize);
            }
        }
    }

    private Id3Frame decodeFrame(int majorVersion, String id, byte[] body) {
        if (id.equals("TXXX") || id.equals("TXX")) {
            int encoding = body[0] & 0xFF;
            int descriptionEnd = terminator(body, 1, encoding);
            String description = text(body, 1, descriptionEnd, encoding);
            int valueStart = descriptionEnd + delimiterLength(encoding);
            return new TextFrame(id, description, text(body, valueStart, terminator(body, valueStart, encoding), encoding));
        }
        if (id.charAt(0) == 'T') {
            int encoding = body[0] & 0xFF;
            return new TextFrame(id, null, text(body, 1, terminator(body, 1, encoding), encoding));
        }
        if (id.equals("WXXX") || id.equals("WXX")) {
            int encoding = body[0] & 0xFF;
            int descriptionEnd = terminator(body, 1, encoding);
            String description = text(body, 1, descriptionEnd, encoding);
            int urlStart = descriptionEnd + delimiterLength(encoding);
            return new UrlFrame(id, description, text(body, urlStart, terminator(body, urlStart, 0), 0));
        }
        if (id.charAt(0) == 'W') {
            return new UrlFrame(id, null, text(body, 0, terminator(body, 0, 0), 0));
        }
        if (id.equals("COMM") || id.equals("COM")) {
            // Encoding, a three-letter language, a short description and the text.
            int encoding = body[0] & 0xFF;
            int descriptionEnd = terminator(body, 4, encoding);
            String description = text(body, 4, descriptionEnd, encoding);
            int textStart = descriptionEnd + delimiterLength(encoding);
            return new TextFrame("COMM", description, text(body, textStart, terminator(body, textStart, encoding), encoding));
        }
        if (id.equals("APIC") || id.equals("PIC")) {
            int encoding = body[0] & 0xFF;
            String mimeType;
            int position;
            if (majorVersion == 2) {
                // A three-letter image format: "JPG" is image/jpeg.
                String format = new String(body, 1, 3, StandardCharsets.ISO_8859_1).toLowerCase();
                mimeType = "image/" + (format.equals("jpg") ? "jpeg" : format);
                position = 4;
            } else {
                int mimeEnd = terminator(body, 1, 0);
                String format = text(body, 1, mimeEnd, 0).toLowerCase();
                mimeType = format.indexOf('/') == -1 ? "image/" + format : format;
                position = mimeEnd + 1;
            }
            int pictureType = body[position] & 0xFF;
            int descriptionEnd = terminator(body, position + 1, encoding);
            String description = text(body, position + 1, descriptionEnd, encoding);
            int dataStart = Math.min(descriptionEnd + delimiterLength(encoding), body.length);
            return new AttachedPictureFrame(mimeType, description, pictureType, Arrays.copyOfRange(body, dataStart, body.length));
        }
        if (id.equals("CHAP")) {
            ByteReader chapter = new ByteReader(body);
            int idEnd = terminator(body, 0, 0);
            String chapterId = text(body, 0, idEnd, 0);
            chapter.setPosition(idEnd + 1);
            int startTimeMs = chapter.readInt();
            int endTimeMs = chapter.readInt();
            long startOffset = chapter.readInt() & 0xFFFFFFFFL;
            long endOffset = chapter.readInt() & 0xFFFFFFFFL;
            List<Id3Frame> subFrames = new ArrayList<>();
            decodeFrames(majorVersion, chapter, subFrames);
            return new ChapterFrame(chapterId, startTimeMs, endTimeMs, startOffset, endOffset, subFrames.toArray(new Id3Frame[0]));
        }
        if (id.equals("CTOC")) {
            ByteReader toc = new ByteReader(body);
            int idEnd = terminator(body, 0, 0);
            String elementId = text(body, 0, idEnd, 0);
            toc.setPosition(idEnd + 1);
            int tocFlags = toc.readUnsignedByte();
            int entryCount = toc.readUnsignedByte();
            String[] children = new String[entryCount];
            for (int i = 0; i < entryCount; i++) {
                int childEnd = terminator(body, toc.position, 0);
                children[i] = text(body, toc.position, childEnd, 0);
                toc.setPosition(Math.min(childEnd + 1, toc.limit));
            }
            List<Id3Frame> subFrames = new ArrayList<>();
            decodeFrames(majorVersion, toc, subFrames);
            return new ChapterTocFrame(elementId, (tocFlags & 0x02) != 0, (tocFlags & 0x01) != 0, children, subFrames.toArray(new Id3Frame[0]));
        }
        return new BinaryFrame(id, body);
    }

    // Where the text that starts at from ends: its terminator (one zero byte, or two at an even
    // distance for UTF-16), or the end of the data.
    private static int terminator(byte[] data, int from, int encoding) {
        if (encoding == 0 || encoding == 3) {
            for (int i = from; i < data.length; i++) {
                if (data[i] == 0) {
                    return i;
                }
            }
            return data.length;
        }
        for (int i = from; i + 1 < data.length; i += 2) {
            if (data[i] == 0 && data[i + 1] == 0) {
                return i;
            }
        }
        return data.length;
    }

    private static int delimiterLength(int encoding) {
        return encoding == 0 || encoding == 3 ? 1 : 2;
    }

    private static String text(byte[] data, int from, int to, int encoding) {
        if (to <= from || to > data.length) {
            return "";
        }
        Charset charset = encoding >= 0 && encoding < ENCODINGS.length ? ENCODINGS[encoding] : StandardCharsets.ISO_8859_1;
        return new String(data, from, to - from, charset);
    }

    // Drops the zero byte that unsynchronisation put after each 0xFF.
    private static byte[] removeUnsynchronization(byte[] data) {
        byte[] out = new byte[data.length];
        int length = 0;
        for (int i = 0; i < data.length; i++) {
            out[length++] = data[i];
            if ((data[i] & 0xFF) == 0xFF && i + 1 < data.length && data[i + 1] == 0) {
                i++;
            }
        }
        return Arrays.copyOf(out, length);
    }

    /** A text frame (or a comment, id COMM): its value; TXXX and COMM also carry a description. */
    public static final class TextFrame extends Id3Frame {
        public final String description;
        public final String value;

        public TextFrame(String id, String description, String value) {
            super(id);
            this.description = description;
            this.value = value;
        }

        /** The title frame (TIT2, TT2 in 2.2) gives the media's title. */
        @Override
        public void writeTo(ByteWriter writer) {
            if (this.id.equals("TIT2") || this.id.equals("TT2")) {
                writer.title = this.value;
            }
        }

        @Override
        public String toString() {
            return this.id + ": description=" + this.description + ": value=" + this.value;
        }
    }

    /** A URL link frame; WXXX also carries a description. */
    public static final class UrlFrame extends Id3Frame {
        public final String description;
        public final String url;

        public UrlFrame(String id, String description, String url) {
            super(id);
            this.description = description;
            this.url = url;
        }

        @Override
        public String toString() {
            return this.id + ": url=" + this.url;
        }
    }

    /** A frame this decoder does not read: its id and its bytes. */
    public static final class BinaryFrame extends Id3Frame {
        public final byte[] data;

        public BinaryFrame(String id, byte[] data) {
            super(id);
            this.data = data;
        }
    }

    /** A chapter: its times (ms), its byte offsets (0xFFFFFFFF when unused) and its own frames. */
    public static final class ChapterFrame extends Id3Frame {
        public final String chapterId;
        public final int startTimeMs;
        public final int endTimeMs;
        public final long startOffset;
        public final long endOffset;
        public final Id3Frame[] subFrames;

        public ChapterFrame(String chapterId, int startTimeMs, int endTimeMs, long startOffset, long endOffset, Id3Frame[] subFrames) {
            super("CHAP");
            this.chapterId = chapterId;
            this.startTimeMs = startTimeMs;
            this.endTimeMs = endTimeMs;
            this.startOffset = startOffset;
            this.endOffset = endOffset;
            this.subFrames = subFrames;
        }
    }
}

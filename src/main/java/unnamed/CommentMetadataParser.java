package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;

/**
 * Turns Vorbis comments ("KEY=value") into metadata: a METADATA_BLOCK_PICTURE comment is a
 * base64 FLAC picture block and becomes a picture frame, any other comment a Comment entry.
 */
public final class CommentMetadataParser {
    private CommentMetadataParser() {
    }

    /** The comments' metadata, or null when none of them gives an entry. */
    public static MetadataGroup parse(AbstractImmutableList comments) {
        ArrayList<MetadataEntry> entries = new ArrayList<>();
        for (int i = 0; i < comments.size(); i++) {
            String comment = (String) comments.get(i);
            int separator = comment.indexOf('=');
            // A comment without "=" is malformed and skipped.
            if (separator < 0) {
                continue;
            }
            String key = comment.substring(0, separator);
            String value = comment.substring(separator + 1);
            if (key.equals("METADATA_BLOCK_PICTURE")) {
                try {
                    entries.add(readPicture(new ByteReader(Base64.getDecoder().decode(value))));
                } catch (RuntimeException e) {
                    // A picture that does not decode is skipped.
                }
            } else {
                entries.add(new Comment(key, value));
            }
        }
        return entries.isEmpty() ? null : new MetadataGroup(entries.toArray(new MetadataEntry[0]));
    }

    /** A FLAC picture block: type, mime type, description, width, height, depth, colours, data. */
    private static AttachedPictureFrame readPicture(ByteReader block) {
        int pictureType = block.readInt();
        String mimeType = block.readString(block.readInt(), StandardCharsets.US_ASCII);
        String description = block.readString(block.readInt(), StandardCharsets.UTF_8);
        block.skipBytes(16);
        byte[] data = new byte[block.readInt()];
        block.readBytes(data, 0, data.length);
        return new AttachedPictureFrame(mimeType, description, pictureType, data);
    }

    /** One comment; a TITLE comment gives the media's title. */
    public static final class Comment implements MetadataEntry {
        public final String key;
        public final String value;

        public Comment(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public void applyTo(ByteWriter builder) {
            if (key.equalsIgnoreCase("TITLE")) {
                builder.title = value;
            }
        }

        @Override
        public String toString() {
            return "VC: " + key + "=" + value;
        }
    }
}

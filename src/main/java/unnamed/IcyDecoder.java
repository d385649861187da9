package unnamed;

import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CharsetDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decodes the in-stream metadata of a SHOUTcast/Icecast stream ("application/x-icy"): a string of
 * key='value'; elements, of which StreamTitle and StreamUrl are kept.
 */
public final class IcyDecoder extends AndroidUtils {
    private static final Pattern ELEMENT = Pattern.compile("(.+?)='(.*?)';", Pattern.DOTALL);

    private final CharsetDecoder utf8Decoder = StandardCharsets.UTF_8.newDecoder();
    private final CharsetDecoder latin1Decoder = StandardCharsets.ISO_8859_1.newDecoder();

    @Override
    public MetadataGroup decodeBuffer(MetadataInputBuffer input, ByteBuffer byteBuffer) {
        String text = decodeToString(byteBuffer);
        byte[] raw = new byte[byteBuffer.limit()];
        byteBuffer.get(raw);
        String title = null;
        String url = null;
        // Text that is neither UTF-8 nor ISO-8859-1 keeps only its raw bytes.
        if (text != null) {
            Matcher matcher = ELEMENT.matcher(text);
            int index = 0;
            while (matcher.find(index)) {
                String key = matcher.group(1).toLowerCase(Locale.ROOT);
                String value = matcher.group(2);
                if (key.equals("streamtitle")) {
                    title = value;
                } else if (key.equals("streamurl")) {
                    url = value;
                } else {
                    DebugLog.warn("Unrecognized ICY tag: " + key);
                }
                index = matcher.end();
            }
        }
        return new MetadataGroup(Bundler.TIME_UNSET, Collections.singletonList(new IcyInfo(raw, title, url)));
    }

    /** The buffer as UTF-8, else as ISO-8859-1; the buffer is rewound either way. */
    private String decodeToString(ByteBuffer data) {
        try {
            CharBuffer chars = this.utf8Decoder.decode(data);
            return chars.toString();
        } catch (CharacterCodingException e) {
            data.rewind();
            try {
                return this.latin1Decoder.decode(data).toString();
            } catch (CharacterCodingException e2) {
                return null;
            } finally {
                this.latin1Decoder.reset();
            }
        } finally {
            this.utf8Decoder.reset();
            data.rewind();
        }
    }

    /** One ICY metadata sample: its raw bytes, and the stream title and URL it named (or null). */
    public static final class IcyInfo implements MetadataEntry {
        public final byte[] rawMetadata;
        public final String title;
        public final String url;

        public IcyInfo(byte[] rawMetadata, String title, String url) {
            this.rawMetadata = rawMetadata;
            this.title = title;
            this.url = url;
        }

        @Override
        public String toString() {
            return "ICY: title=\"" + this.title + "\", url=\"" + this.url + "\", rawMetadata.length=\""
                    + this.rawMetadata.length + "\"";
        }
    }
}

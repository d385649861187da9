package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

/**
 * Two metadata decoders by kind: 0 reads a DVB application information table
 * ("application/vnd.dvb.ait", ETSI TS 102 809), 1 an event message box ("application/x-emsg").
 */
public final class GenericDecoder extends AndroidUtils {
    private static final int APPLICATION_INFORMATION_TABLE_ID = 0x74;
    private static final int DESCRIPTOR_TRANSPORT_PROTOCOL = 0x02;
    private static final int DESCRIPTOR_SIMPLE_APPLICATION_LOCATION = 0x15;
    private static final int TRANSPORT_PROTOCOL_HTTP = 3;

    public final int kind;

    public GenericDecoder(int kind) {
        this.kind = kind;
    }

    @Override
    public MetadataGroup decodeBuffer(MetadataInputBuffer input, ByteBuffer byteBuffer) {
        if (this.kind == 0) {
            // Other tables are not read.
            if (byteBuffer.get() != APPLICATION_INFORMATION_TABLE_ID) {
                return null;
            }
            return parseAit(new BitBuffer(byteBuffer.array(), byteBuffer.limit()));
        }
        byte[] data = byteBuffer.array();
        int limit = byteBuffer.limit();
        int position = 0;
        int end = indexOfZero(data, position, limit);
        String schemeIdUri = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = Math.min(end + 1, limit);
        end = indexOfZero(data, position, limit);
        String value = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = Math.min(end + 1, limit);
        ByteBuffer longs = ByteBuffer.wrap(data, position, limit - position);
        long durationMs = longs.getLong();
        long id = longs.getLong();
        byte[] messageData = Arrays.copyOfRange(data, position + 16, limit);
        return new MetadataGroup(Bundler.TIME_UNSET,
                Collections.singletonList(new EventMessage(schemeIdUri, value, durationMs, id, messageData)));
    }

    private static int indexOfZero(byte[] data, int from, int limit) {
        int i = from;
        while (i < limit && data[i] != 0) {
            i++;
        }
        return i;
    }

    /** The applications of the table that name an HTTP base URL and a location; null if none. */
    private static MetadataGroup parseAit(BitBuffer section) {
        // table_id, section_syntax_indicator, reserved_future_use, reserved
        section.skipBits(12);
        int sectionLength = section.readBits(12);
        // The trailing CRC is not read.
        int endOfSection = section.getAlignedByteOffset() + sectionLength - 4;
        // test_application_flag, application_type, reserved, version_number,
        // current_next_indicator, section_number, last_section_number, reserved_future_use
        section.skipBits(44);
        // The common descriptors carry nothing kept here.
        section.skipBytes(section.readBits(12));
        // reserved_future_use, application_loop_length
        section.skipBits(16);
        ArrayList<AppInfoTable> tables = new ArrayList<>();
        while (section.getAlignedByteOffset() < endOfSection) {
            String urlBase = null;
            String urlExtension = null;
            // application_identifier
            section.skipBits(48);
            int controlCode = section.readBits(8);
            // reserved_future_use
            section.skipBits(4);
            int loopLength = section.readBits(12);
            int nextApplication = section.getAlignedByteOffset() + loopLength;
            while (section.getAlignedByteOffset() < nextApplication) {
                int tag = section.readBits(8);
                int length = section.readBits(8);
                int nextDescriptor = section.getAlignedByteOffset() + length;
                if (tag == DESCRIPTOR_TRANSPORT_PROTOCOL) {
                    int protocolId = section.readBits(16);
                    // transport_protocol_label
                    section.skipBits(8);
                    if (protocolId == TRANSPORT_PROTOCOL_HTTP) {
                        while (section.getAlignedByteOffset() < nextDescriptor) {
                            urlBase = readAscii(section, section.readBits(8));
                            int extensionCount = section.readBits(8);
                            for (int i = 0; i < extensionCount; i++) {
                                section.skipBytes(section.readBits(8));
                            }
                        }
                    }
                } else if (tag == DESCRIPTOR_SIMPLE_APPLICATION_LOCATION) {
                    urlExtension = readAscii(section, length);
                }
                section.setBitPosition(nextDescriptor * 8);
            }
            section.setBitPosition(nextApplication * 8);
            if (urlBase != null && urlExtension != null) {
                tables.add(new AppInfoTable(controlCode, urlBase + urlExtension));
            }
        }
        return tables.isEmpty() ? null : new MetadataGroup(Bundler.TIME_UNSET, tables);
    }

    private static String readAscii(BitBuffer section, int length) {
        byte[] bytes = new byte[length];
        section.readBytes(bytes, length);
        return new String(bytes, StandardCharsets.US_ASCII);
    }

    /** One application of a DVB application information table: its control code and URL. */
    public static final class AppInfoTable implements MetadataEntry {
        public final int controlCode;
        public final String url;

        public AppInfoTable(int controlCode, String url) {
            this.controlCode = controlCode;
            this.url = url;
        }

        @Override
        public String toString() {
            return "Ait(controlCode=" + this.controlCode + ",url=" + this.url + ")";
        }
    }

    /**
     * An event message (emsg box). Messages of the ID3 and SCTE-35 schemes wrap metadata of that
     * format, which is then decoded in turn.
     */
    public static final class EventMessage implements MetadataEntry {
        public final String schemeIdUri;
        public final String value;
        public final long durationMs;
        public final long id;
        public final byte[] messageData;

        public EventMessage(String schemeIdUri, String value, long durationMs, long id, byte[] messageData) {
            this.schemeIdUri = schemeIdUri;
            this.value = value;
            this.durationMs = durationMs;
            this.id = id;
            this.messageData = messageData;
        }

        @Override
        public Clock2 getWrappedFormat() {
            String mimeType;
            switch (this.schemeIdUri) {
                case "https://aomedia.org/emsg/ID3":
                case "https://developer.apple.com/streaming/emsg-id3":
                    mimeType = "application/id3";
                    break;
                case "urn:scte:scte35:2014:bin":
                    mimeType = "application/x-scte35";
                    break;
                default:
                    return null;
            }
            Format format = new Format();
            format.sampleMimeType = mimeType;
            return new Clock2(format);
        }

        @Override
        public byte[] getWrappedBytes() {
            return getWrappedFormat() != null ? this.messageData : null;
        }

        @Override
        public String toString() {
            return "EMSG: scheme=" + this.schemeIdUri + ", id=" + this.id + ", durationMs=" + this.durationMs
                    + ", value=" + this.value;
        }
    }
}

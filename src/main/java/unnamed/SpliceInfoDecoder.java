package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Decodes SCTE-35 splice information sections ("application/x-scte35") into one splice command.
 * Splice times are 33-bit 90 kHz timestamps; each is also given as a playback position, unwrapped
 * around the last one seen and shifted by the sample's subsample offset.
 */
public final class SpliceInfoDecoder extends AndroidUtils {
    private static final long TIME_UNSET = Bundler.TIME_UNSET;
    private static final int TYPE_SPLICE_NULL = 0x00;
    private static final int TYPE_SPLICE_SCHEDULE = 0x04;
    private static final int TYPE_SPLICE_INSERT = 0x05;
    private static final int TYPE_TIME_SIGNAL = 0x06;
    private static final int TYPE_PRIVATE_COMMAND = 0xFF;

    private TimestampMapper timestamps;
    private long offsetUs;

    @Override
    public MetadataGroup decodeBuffer(MetadataInputBuffer input, ByteBuffer byteBuffer) {
        // A new subsample offset starts a new timeline.
        if (this.timestamps == null || input.subsampleOffsetUs != this.offsetUs) {
            this.timestamps = new TimestampMapper(TimestampMapper.MODE_NO_OFFSET);
            this.offsetUs = input.subsampleOffsetUs;
        }
        byte[] data = byteBuffer.array();
        int size = byteBuffer.limit();
        BitBuffer header = new BitBuffer(data, size);
        // table_id, section_syntax_indicator, private_indicator, reserved, section_length,
        // protocol_version, encrypted_packet, encryption_algorithm
        header.skipBits(39);
        long ptsAdjustment = header.readBits(1);
        ptsAdjustment = ptsAdjustment << 32 | header.readBits(32) & 0xFFFFFFFFL;
        // cw_index, tier
        header.skipBits(20);
        int commandLength = header.readBits(12);
        int commandType = header.readBits(8);
        ByteReader section = new ByteReader(data, size);
        // The command starts after the 14 header bytes.
        section.skipBytes(14);
        MetadataEntry command;
        switch (commandType) {
            case TYPE_SPLICE_NULL:
                command = new SpliceNullCommand();
                break;
            case TYPE_SPLICE_SCHEDULE:
                command = parseSchedule(section);
                break;
            case TYPE_SPLICE_INSERT:
                command = parseInsert(section, ptsAdjustment);
                break;
            case TYPE_TIME_SIGNAL: {
                long ptsTime = parseSpliceTime(section, ptsAdjustment);
                command = new TimeSignalCommand(ptsTime, toPlaybackUs(ptsTime));
                break;
            }
            case TYPE_PRIVATE_COMMAND: {
                long identifier = readUnsignedInt(section);
                byte[] commandBytes = new byte[commandLength - 4];
                section.readBytes(commandBytes, 0, commandBytes.length);
                command = new PrivateCommand(ptsAdjustment, identifier, commandBytes);
                break;
            }
            default:
                command = null;
                break;
        }
        List entries = command == null ? Collections.emptyList() : Collections.singletonList(command);
        return new MetadataGroup(TIME_UNSET, entries);
    }

    private long toPlaybackUs(long pts90k) {
        return pts90k == TIME_UNSET ? TIME_UNSET : this.timestamps.toTime(pts90k) + this.offsetUs;
    }

    private static long readUnsignedInt(ByteReader section) {
        return section.readInt() & 0xFFFFFFFFL;
    }

    /** A splice_time(): the adjusted 33-bit time, or TIME_UNSET when no time is given. */
    private static long parseSpliceTime(ByteReader section, long ptsAdjustment) {
        long firstByte = section.readUnsignedByte();
        if ((firstByte & 0x80) == 0) {
            return TIME_UNSET;
        }
        long ptsTime = (firstByte & 0x01) << 32 | readUnsignedInt(section);
        return ptsTime + ptsAdjustment & 0x1FFFFFFFFL;
    }

    /** A break_duration(): its auto_return flag in the result's sign, the duration in microseconds. */
    private static long[] parseBreakDuration(ByteReader section) {
        long firstByte = section.readUnsignedByte();
        long duration90k = (firstByte & 0x01) << 32 | readUnsignedInt(section);
        return new long[]{(firstByte & 0x80) != 0 ? 1 : 0, duration90k * 1000 / 90};
    }

    private SpliceInsertCommand parseInsert(ByteReader section, long ptsAdjustment) {
        SpliceInsertCommand c = new SpliceInsertCommand();
        c.spliceEventId = readUnsignedInt(section);
        c.spliceEventCancelIndicator = (section.readUnsignedByte() & 0x80) != 0;
        if (!c.spliceEventCancelIndicator) {
            int flags = section.readUnsignedByte();
            c.outOfNetworkIndicator = (flags & 0x80) != 0;
            c.programSpliceFlag = (flags & 0x40) != 0;
            boolean durationFlag = (flags & 0x20) != 0;
            c.spliceImmediateFlag = (flags & 0x10) != 0;
            if (c.programSpliceFlag && !c.spliceImmediateFlag) {
                c.programSplicePts = parseSpliceTime(section, ptsAdjustment);
            }
            if (!c.programSpliceFlag) {
                int count = section.readUnsignedByte();
                c.components = new ArrayList<>(count);
                for (int i = 0; i < count; i++) {
                    int tag = section.readUnsignedByte();
                    long pts = c.spliceImmediateFlag ? TIME_UNSET : parseSpliceTime(section, ptsAdjustment);
                    c.components.add(new long[]{tag, pts, toPlaybackUs(pts)});
                }
            }
            if (durationFlag) {
                long[] breakDuration = parseBreakDuration(section);
                c.autoReturn = breakDuration[0] != 0;
                c.breakDurationUs = breakDuration[1];
            }
            c.uniqueProgramId = section.readUnsignedShort();
            c.availNum = section.readUnsignedByte();
            c.availsExpected = section.readUnsignedByte();
        }
        c.programSplicePlaybackPositionUs = toPlaybackUs(c.programSplicePts);
        return c;
    }

    private static SpliceScheduleCommand parseSchedule(ByteReader section) {
        int count = section.readUnsignedByte();
        ArrayList<SpliceInsertCommand> events = new ArrayList<>(count);
        for (int i = 0; i < count; i++) {
            // The same fields as a splice insert, with UTC seconds in place of splice times.
            SpliceInsertCommand e = new SpliceInsertCommand();
            e.spliceEventId = readUnsignedInt(section);
            e.spliceEventCancelIndicator = (section.readUnsignedByte() & 0x80) != 0;
            if (!e.spliceEventCancelIndicator) {
                int flags = section.readUnsignedByte();
                e.outOfNetworkIndicator = (flags & 0x80) != 0;
                e.programSpliceFlag = (flags & 0x40) != 0;
                boolean durationFlag = (flags & 0x20) != 0;
                if (e.programSpliceFlag) {
                    e.programSplicePts = readUnsignedInt(section);
                } else {
                    int components = section.readUnsignedByte();
                    e.components = new ArrayList<>(components);
                    for (int j = 0; j < components; j++) {
                        int tag = section.readUnsignedByte();
                        e.components.add(new long[]{tag, readUnsignedInt(section), TIME_UNSET});
                    }
                }
                if (durationFlag) {
                    long[] breakDuration = parseBreakDuration(section);
                    e.autoReturn = breakDuration[0] != 0;
                    e.breakDurationUs = breakDuration[1];
                }
                e.uniqueProgramId = section.readUnsignedShort();
                e.availNum = section.readUnsignedByte();
                e.availsExpected = section.readUnsignedByte();
            }
            events.add(e);
        }
        return new SpliceScheduleCommand(events);
    }

    /** splice_null(): no command. */
    public static final class SpliceNullCommand implements MetadataEntry {
        @Override
        public String toString() {
            return "SCTE-35 splice_null";
        }
    }

    /**
     * splice_insert(), or one event of a splice_schedule() (where programSplicePts and the
     * component times are UTC seconds). Each component is {tag, pts, playback position}.
     */
    public static final class SpliceInsertCommand implements MetadataEntry {
        public long spliceEventId;
        public boolean spliceEventCancelIndicator;
        public boolean outOfNetworkIndicator;
        public boolean programSpliceFlag;
        public boolean spliceImmediateFlag;
        public long programSplicePts = TIME_UNSET;
        public long programSplicePlaybackPositionUs = TIME_UNSET;
        public List<long[]> components = Collections.emptyList();
        public boolean autoReturn;
        public long breakDurationUs = TIME_UNSET;
        public int uniqueProgramId;
        public int availNum;
        public int availsExpected;

        @Override
        public String toString() {
            return "SCTE-35 splice_insert(id=" + this.spliceEventId + ", pts=" + this.programSplicePts
                    + ", playbackPositionUs=" + this.programSplicePlaybackPositionUs + ")";
        }
    }

    /** splice_schedule(): its events. */
    public static final class SpliceScheduleCommand implements MetadataEntry {
        public final List<SpliceInsertCommand> events;

        public SpliceScheduleCommand(List<SpliceInsertCommand> events) {
            this.events = Collections.unmodifiableList(events);
        }

        @Override
        public String toString() {
            return "SCTE-35 splice_schedule(events=" + this.events.size() + ")";
        }
    }

    /** time_signal(): a splice time and its playback position. */
    public static final class TimeSignalCommand implements MetadataEntry {
        public final long ptsTime;
        public final long playbackPositionUs;

        public TimeSignalCommand(long ptsTime, long playbackPositionUs) {
            this.ptsTime = ptsTime;
            this.playbackPositionUs = playbackPositionUs;
        }

        @Override
        public String toString() {
            return "SCTE-35 time_signal(pts=" + this.ptsTime + ", playbackPositionUs=" + this.playbackPositionUs + ")";
        }
    }

    /** private_command(): the section's pts adjustment, the identifier and the private bytes. */
    public static final class PrivateCommand implements MetadataEntry {
        public final long ptsAdjustment;
        public final long identifier;
        public final byte[] commandBytes;

        public PrivateCommand(long ptsAdjustment, long identifier, byte[] commandBytes) {
            this.ptsAdjustment = ptsAdjustment;
            this.identifier = identifier;
            this.commandBytes = commandBytes;
        }

        @Override
        public String toString() {
            return "SCTE-35 private_command(ptsAdjustment=" + this.ptsAdjustment + ", identifier=" + this.identifier + ")";
        }
    }
}

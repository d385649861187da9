/*
 * Holds one shared set of default audio parameters, tables and filter and buffer settings, built
 * once in the static initializer. The initializer first fills a fresh instance with null tables,
 * zero states and new MediaSink and Prefs objects, and publishes it as DEFAULT. It then overwrites
 * each of those fields with fixed numbers and with arrays taken from AudioTables. All fields are
 * public and not final, so a caller that changes DEFAULT changes it for every user.
 */
package unnamed;

public final class AudioConfig {
    /**
     * Fixed after class loading, but the fields of the instance it points to can still be changed.
     */
    public static final AudioConfig DEFAULT;

    public int sampleRate;
    public int channelCount;
    public int bitDepth;
    public int frameSize;
    public int[] tableOffsets;
    public short[] tableA;
    public int stateA;
    public int stateB;
    public int stateC;

    public short[] tableB;
    public short[] tableC;
    public int[] tableD;
    public MediaSink filterConfig;
    public Prefs bufferConfig;
    /** Stream format of a phone audio stream: its type ("media", "telephony", ...) and call id. */
    public String streamType;
    public int callId;

    static {
        AudioConfig config = new AudioConfig();
        config.tableA = null;
        config.stateA = 0;
        config.stateB = 0;
        config.stateC = 0;
        config.tableB = null;
        config.tableC = null;
        config.tableD = null;
        config.filterConfig = new MediaSink();
        config.bufferConfig = new Prefs(8);
        DEFAULT = config;
        DEFAULT.sampleRate = 48000;
        DEFAULT.channelCount = 120;
        DEFAULT.bitDepth = 21;
        DEFAULT.frameSize = 21;
        DEFAULT.tableOffsets = new int[]{27853, 0, 4096, 8192};
        DEFAULT.tableA = AudioTables.tableA;
        DEFAULT.stateA = 3;
        DEFAULT.stateB = 120;
        DEFAULT.stateC = 11;
        DEFAULT.tableB = AudioTables.tableB;
        DEFAULT.tableC = AudioTables.tableC;
        DEFAULT.tableD = AudioTables.tableD;
        // The filter settings go on a new MediaSink: index 1920, then the four FilterStage entries
        // in order from first to fourth, then an owner from AudioTables.
        DEFAULT.filterConfig = new MediaSink();
        DEFAULT.filterConfig.index = 1920;
        DEFAULT.filterConfig.primary = new FilterStage[]{AudioTables.firstStage, AudioTables.secondStage, AudioTables.thirdStage, AudioTables.fourthStage};
        DEFAULT.filterConfig.secondary = AudioTables.filterOwner;
        // Prefs is built with 8 and then given three buffers from AudioTables, assigned by
        // reference, so changes made through either side are seen by both.
        DEFAULT.bufferConfig = new Prefs(8);
        DEFAULT.bufferConfig.primary = AudioTables.bufferPrimary;
        DEFAULT.bufferConfig.secondary = AudioTables.bufferSecondary;
        DEFAULT.bufferConfig.tertiary = AudioTables.bufferTertiary;
    }
}

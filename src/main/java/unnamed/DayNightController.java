/*
 * Holds one lazily created shared instance that registers and unregisters a broadcast receiver for
 * a fixed action, with registered making repeated start and stop calls harmless. The same class
 * also finds a cheapest mixed-mode QR encoding. encode builds a table of edges indexed by end
 * position, charset index and mode slot. addEdges grows edges out of each reachable position, and
 * addEdge keeps only the cheapest edge per slot. For encoding, context must hold the input string
 * and receiver an EncoderSet; for broadcasts they hold a Context and a MultiEventReceiver, so one
 * instance cannot serve both roles at once.
 */
package unnamed;

import android.content.Context;
import android.content.IntentFilter;

import java.nio.charset.CharsetEncoder;

/**
 * 车机日夜间广播监听；同一实例也保存二维码最小编码所用的内容与编码器集合。
 */
public final class DayNightController {
    private static final String TAG = "VehicleDayNight";

    public static DayNightController instance;

    /** 单例入口。 */
    public static synchronized DayNightController getInstance() {
        // The method is synchronized on the class, so two first callers cannot create two
        // instances; lastMode starts at -1.
        if (instance == null) {
            instance = new DayNightController();
            instance.lastMode = -1;
            instance.receiver = new MultiEventReceiver(instance, 7);
        }
        return instance;
    }

    // 广播时为 Context，编码时为待编码字符串
    public Object context;
    // 广播时为 MultiEventReceiver，编码时为 EncoderSet
    public Object receiver;
    /**
     * True from a successful registerReceiver until the next stopBroadcast.
     */
    public boolean registered;
    public int lastMode;


    /**
     * Maps the group that Logger.ordinalOf returns for the bit count to a version: 0 gives 9, 1
     * gives 26, anything else gives 40.
     */
    public static QrVersion pickVersion(int numInputBits) {
        switch (Logger.ordinalOf(numInputBits)) {
            case 0:
                return QrVersion.forNumber(9);
            case 1:
                return QrVersion.forNumber(26);
            default:
                return QrVersion.forNumber(40);
        }
    }

    public static final String[] KEYS = {
            "EXTRA_STATE",
            "keyValue",
            "dayNight",
            "day_night",
            "mBrightDayNight",
            "brightDayNight",
            "mode",
            "state",
            "type",
            "value",
    };

    /** 动态注册日夜间广播接收器。 */
    public synchronized void startBroadcast() {
        // Without a context, registration is skipped and only logged.
        if (context == null) {
            AppLog.error(TAG, "[VEHICLE] startBroadcast: context is null (init 没调？)");
            return;
        }
        // Returning early here means the receiver is never registered twice.
        if (registered) return;
        try {
            IntentFilter filter = new IntentFilter("AUTONAVI_STANDARD_BROADCAST_SEND");
            ((Context) context).registerReceiver((MultiEventReceiver) receiver, filter);
            registered = true;
            AppLog.traceError(TAG, "[VEHICLE] broadcast registered: AUTONAVI_STANDARD_BROADCAST_SEND");
        } catch (Exception e) {
            AppLog.error(TAG, "[VEHICLE] startBroadcast fail: " + e.getMessage());
        }
    }

    /** 卸载日夜间广播接收器。 */
    public synchronized void stopBroadcast() {
        // Does nothing unless a registration is active and a context exists.
        if (!registered || context == null) return;
        try {
            ((Context) context).unregisterReceiver((MultiEventReceiver) receiver);
            AppLog.traceError(TAG, "[VEHICLE] broadcast unregistered");
        } catch (Exception e) {
            AppLog.error(TAG, "[VEHICLE] stopBroadcast fail: " + e.getMessage());
        }
        // Cleared even when unregistering threw, so the next startBroadcast registers again.
        registered = false;
    }

    /** 按模式放入对应槽位，同一槽位只保留总长度最小的边。 */
    public static void addEdge(EncodeEdge[][][] edges, int position, EncodeEdge edge) {
        // An edge is stored at the position where it ends (start plus character length), under its
        // charset index.
        EncodeEdge[] slots = edges[position + edge.charLength][edge.charsetIndex];
        EncodeMode mode = edge.mode;
        int slot;
        // Mode ordinals 1, 2, 4 and 6 go to slots 2, 1, 3 and 0. Any other mode goes to
        // ErrorUtils.fail, and nothing is stored.
        switch (mode.ordinal()) {
            case 1:
                slot = 2;
                break;
            case 2:
                slot = 1;
                break;
            case 4:
                slot = 3;
                break;
            case 6:
                slot = 0;
                break;
            default:
                ErrorUtils.fail(mode, "Illegal mode ");
                return;
        }
        EncodeEdge current = slots[slot];
        // Ties keep the existing edge, so only a strictly smaller totalSize replaces it.
        if (current != null && current.totalSize <= edge.totalSize) {
            return;
        }
        slots[slot] = edge;
    }

    /**
     * Ordinal 1 accepts digits 0-9. Ordinal 2 accepts characters below '`' whose table entry is
     * not -1. Ordinal 4 accepts any character and ordinal 6 accepts kanji. Every other mode
     * returns false.
     */
    public static boolean isEncodable(EncodeMode mode, char c) {
        int ordinal = mode.ordinal();
        if (ordinal != 1) {
            if (ordinal != 2) {
                if (ordinal != 4) {
                    if (ordinal != 6) {
                        return false;
                    }
                    return QrTables.isKanji(String.valueOf(c));
                }
            } else {
                int[] table = QrTables.ALPHANUMERIC_TABLE;
                // Characters at or above '`' count as unencodable without indexing the table.
                if ((c < '`' ? table[c] : -1) == -1) {
                    return false;
                }
            }
        } else if (c < '0' || c > '9') {
            return false;
        }
        return true;
    }

    /** 从位置 from 出发，为每种可用模式添加一条边。 */
    public void addEdges(QrVersion version, EncodeEdge[][][] edges, int from, EncodeEdge previous) {
        // A ClassCastException follows if these fields hold the broadcast objects instead.
        String content = (String) this.context;
        EncoderSet encoderSet = (EncoderSet) this.receiver;
        CharsetEncoder[] encoders = encoderSet.encoders;
        int end = encoders.length;
        int start = encoderSet.priorityIndex;
        // 优先编码器能编码当前字符时只尝试它
        if (start >= 0 && encoders[start].canEncode("" + content.charAt(from))) {
            end = start + 1;
        } else {
            start = 0;
        }
        // Adds a one-character byte edge for each tried encoder that can encode the character,
        // tagged with that encoder's index.
        for (int index = start; index < end; index++) {
            if (encoders[index].canEncode("" + content.charAt(from))) {
                addEdge(edges, from, new EncodeEdge(this, EncodeMode.BYTE, from, index, 1, previous, version));
            }
        }
        if (isEncodable(EncodeMode.KANJI, content.charAt(from))) {
            // Kanji edges always use charset index 0 and cover one character.
            addEdge(edges, from, new EncodeEdge(this, EncodeMode.KANJI, from, 0, 1, previous, version));
        }
        int length = content.length();
        if (isEncodable(EncodeMode.ALPHANUMERIC, content.charAt(from))) {
            // Takes two characters when the next one is also alphanumeric. For example, "AB" from
            // position 0 gives count 2; otherwise the count is 1.
            int count = from + 1 < length && isEncodable(EncodeMode.ALPHANUMERIC, content.charAt(from + 1)) ? 2 : 1;
            addEdge(edges, from, new EncodeEdge(this, EncodeMode.ALPHANUMERIC, from, 0, count, previous, version));
        }
        if (isEncodable(EncodeMode.NUMERIC, content.charAt(from))) {
            int count;
            // Takes up to three consecutive digits: "123" gives 3, "12a" gives 2 and "1a" gives 1.
            if (from + 1 < length && isEncodable(EncodeMode.NUMERIC, content.charAt(from + 1))) {
                count = from + 2 < length && isEncodable(EncodeMode.NUMERIC, content.charAt(from + 2)) ? 3 : 2;
            } else {
                count = 1;
            }
            addEdge(edges, from, new EncodeEdge(this, EncodeMode.NUMERIC, from, 0, count, previous, version));
        }
    }

    /** 求整段内容总长度最小的编码路径。 */
    public EncodingPath encode(QrVersion version) throws EncodeException {
        String content = (String) this.context;
        int length = content.length();
        CharsetEncoder[] encoders = ((EncoderSet) this.receiver).encoders;
        // Dimensions are end position 0..length, charset index, and the four mode slots that
        // addEdge fills.
        EncodeEdge[][][] edges = new EncodeEdge[length + 1][encoders.length][4];
        addEdges(version, edges, 0, null);
        // Positions run in increasing order and every edge ends after it starts. So all edges
        // ending at i exist before i is expanded, making this one shortest-path pass.
        for (int i = 1; i <= length; i++) {
            for (int j = 0; j < encoders.length; j++) {
                for (int k = 0; k < 4; k++) {
                    EncodeEdge edge = edges[i][j][k];
                    // Edges ending at the last position are not extended, since no characters
                    // remain.
                    if (edge != null && i < length) {
                        addEdges(version, edges, i, edge);
                    }
                }
            }
        }
        int minEncoder = -1;
        int minSize = Integer.MAX_VALUE;
        int minMode = -1;
        // Picks the edge with the smallest totalSize among those ending at the last position; on a
        // tie, the first found in encoder-then-slot order wins.
        for (int j = 0; j < encoders.length; j++) {
            for (int k = 0; k < 4; k++) {
                EncodeEdge edge = edges[length][j][k];
                if (edge != null) {
                    int size = edge.totalSize;
                    if (size < minSize) {
                        minEncoder = j;
                        minMode = k;
                        minSize = size;
                    }
                }
            }
        }
        // No edge reaches the end, for example when some character fits no mode, so encoding fails
        // with code 3.
        if (minEncoder < 0) {
            throw new EncodeException(Logger.concat("Internal error: failed to encode \"", content, "\""), 3);
        }
        return new EncodingPath(this, version, edges[length][minEncoder][minMode]);
    }
}

package unnamed;

import android.content.Context;
import android.graphics.Matrix;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

/**
 * List builders and small shared helpers: read-only lists from arrays, the saved Wi-Fi Direct and
 * Bluetooth settings of the Android side (prefs file "Carlife"), key codes and matrices.
 */
public final class ListUtils {
    private ListUtils() {
    }

    /** The value holder provides under key, or the key's default where it provides none. */
    public static Object resolveContext(ContextHolder holder, Dispatcher key) {
        Object value = holder instanceof LocalScope ? ((LocalScope) holder).readLocal(key) : null;
        return value != null ? value : key.defaultValue();
    }

    public static List of(Object[] items) {
        return listOf(items);
    }

    public static List listOf(Object[] items) {
        return items.length == 0 ? Collections.emptyList() : Collections.unmodifiableList(Arrays.asList(items));
    }

    public static List listOf(Object item) {
        return Collections.singletonList(item);
    }

    public static List singletonOf(Object item) {
        return Collections.singletonList(item);
    }

    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }

    public static List asList(Object[] items) {
        return Arrays.asList(items);
    }

    public static List asList(Object item) {
        return Collections.singletonList(item);
    }

    public static ArrayList arrayListOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }

    /** A copy, so that later changes of the source do not show in the list. */
    public static List toList(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }

    public static List toList(int[] values) {
        ArrayList list = new ArrayList(values.length);
        for (int value : values) {
            list.add(value);
        }
        return list;
    }

    public static List toList(Collection items) {
        return new ArrayList(items);
    }

    public static List toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    public static GrowableList newList() {
        return new GrowableList();
    }

    public static List build(GrowableList list) {
        return list.build();
    }

    public static boolean areEqual(Object first, Object second) {
        return ObjectEquality.areEqual(first, second);
    }

    /** The indices 0 until size of the list. */
    public static List indices(Collection items) {
        int size = items.size();
        ArrayList indices = new ArrayList(size);
        for (int i = 0; i < size; i++) {
            indices.add(i);
        }
        return indices;
    }

    public static int lastIndex(List list) {
        return list.size() - 1;
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static String join(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }

    /** For example (0, "Start index out of bounds: ", ", input length: ") gives "Start index out of bounds: 0, input length: ". */
    public static String concatWithNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }

    /** The key of a key event: the Android key code in the upper 32 bits. */
    public static long keyFromCode(int keyCode) {
        return (long) keyCode << 32;
    }

    /** Sets an Android matrix from a 4x4 column-major matrix, keeping the 2D parts. */
    public static void setMatrixValues(Matrix matrix, float[] values) {
        matrix.setValues(new float[]{values[0], values[4], values[12], values[1], values[5], values[13],
                values[3], values[7], values[15]});
    }

    /** Whether the device's developer options are on. */
    public static boolean isEnabled(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 0) != 0;
    }

    /** The cluster is reached over the local ADB link, which needs ADB turned on. */
    public static boolean isAdbClusterAvailable(Context context) {
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.ADB_ENABLED, 0) != 0;
    }

    public static String getDirectName() {
        return Prefs.getInstance().getString("CONFIG_WIFI_DIRECT_NAME", "");
    }

    /** 0 Bluetooth socket, 1 BLE, 2 both. */
    public static int getBtChannel() {
        return Prefs.getInstance().getInt(0, "CONFIG_WIFI_DIRECT_TYPE");
    }

    /** Seconds; 75 when never set. */
    public static int getConnectTimeout() {
        return Prefs.getInstance().getInt(75, "CONFIG_CONNECT_TIMEOUT");
    }

    /** The name of the phone picked for the Bluetooth link, null when none was picked. */
    public static String getSavedBtName() {
        return Prefs.getInstance().getString("CONFIG_BT_DEVICE_NAME", null);
    }

    public static void setSelectedDeviceName(String name) {
        Prefs.getInstance().putString("CONFIG_BT_DEVICE_NAME", name != null ? name : "");
    }

    /** The name typed in by hand for the Bluetooth link. */
    public static void saveName(String name) {
        setSelectedDeviceName(name);
    }

    /**
     * The 5 GHz channels a hotspot may use; flag 1 also allows the DFS channels 52-144, which need
     * radar detection.
     */
    public static List supportedChannels(int flags) {
        ArrayList channels = new ArrayList();
        int[] base = {36, 40, 44, 48, 149, 153, 157, 161, 165};
        for (int channel : base) {
            channels.add(channel);
        }
        if ((flags & 1) != 0) {
            for (int channel = 52; channel <= 144; channel += 4) {
                if (channel <= 64 || channel >= 100) {
                    channels.add(channel);
                }
            }
        }
        return channels;
    }

    /**
     * Runs block (a suspend lambda taking the pointer scope and its completion) for each gesture:
     * once it ends, waits until every pointer is up, then runs it again, until the handler is
     * cancelled. Suspends while it waits; never ends normally.
     */
    public static Object awaitPointerGestures(PointerScope scope, Function2 block, CompletionCallback completion) {
        return new EachGesture((PointerInputNode) scope, block, completion).run(false);
    }

    /** The gesture loop of awaitPointerGestures: in the block, or waiting for the pointers to go up. */
    private static final class EachGesture implements CompletionCallback {
        final PointerInputNode node;
        final Function2 block;
        final CompletionCallback completion;
        boolean inBlock;

        EachGesture(PointerInputNode node, Function2 block, CompletionCallback completion) {
            this.node = node;
            this.block = block;
            this.completion = completion;
        }

        @Override
        public CoroutineContext2 getContext() {
            return this.completion.getContext();
        }

        /**
         * Runs the block; once it is done (blockDone), starts it again when no pointer is pressed,
         * else waits for the next event.
         */
        Object run(boolean blockDone) {
            while (true) {
                if (blockDone) {
                    this.inBlock = false;
                    PointerEventState event = this.node.currentEvent;
                    if (event != null && anyPressed(event)) {
                        return this.node.awaitPointerEvent(PointerPass.Final, this);
                    }
                }
                this.inBlock = true;
                if (this.block.invoke(this.node, this) == CoroutineMarker.COROUTINE_SUSPENDED) {
                    return CoroutineMarker.COROUTINE_SUSPENDED;
                }
                blockDone = true;
            }
        }

        @Override
        public void resumeWith(Object result) {
            // A failure (the handler's cancellation) ends the loop.
            if (result instanceof Failure) {
                this.completion.resumeWith(result);
                return;
            }
            try {
                if (this.inBlock) {
                    run(true);
                } else if (anyPressed((PointerEventState) result)) {
                    this.node.awaitPointerEvent(PointerPass.Final, this);
                } else {
                    run(false);
                }
            } catch (Throwable e) {
                this.completion.resumeWith(new Failure(e));
            }
        }

        private static boolean anyPressed(PointerEventState event) {
            List pointers = event.pointers;
            for (int i = 0; i < pointers.size(); i++) {
                if (((PointerInputChange) pointers.get(i)).pressed) {
                    return true;
                }
            }
            return false;
        }
    }
}

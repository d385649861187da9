package unnamed;

import java.lang.reflect.Array;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Atomic operations on a pending result's waiter queue (subclasses use field updaters or
 * locking), plus shared static helpers: the shell-command lock and builders, a channel header
 * id, and collection-to-array copies.
 */
public abstract class AtomicQueueSynchronizer {
    /** Serializes shell commands run for permission grants. */
    public static final Object LOCK = new Object();

    /** Audio channels whose output port can be set, by channel id. */
    public static final String[] NAMES = {"媒体", "导航播报", "语音", "电话"};
    /** Default port of each channel, as an AudioAttributes usage. */
    private static final int[] DEFAULT_USAGES = {
            android.media.AudioAttributes.USAGE_MEDIA,
            android.media.AudioAttributes.USAGE_ASSISTANCE_NAVIGATION_GUIDANCE,
            android.media.AudioAttributes.USAGE_ASSISTANT,
            android.media.AudioAttributes.USAGE_VOICE_COMMUNICATION};

    public abstract boolean casListeners(PendingResult target, QueueRef expected, QueueRef update);

    public abstract boolean casResult(PendingResult target, Object expected, Object update);

    public abstract boolean casHead(PendingResult target, WaiterNode expected, WaiterNode update);

    public abstract void setNext(WaiterNode node, WaiterNode next);

    public abstract void setThread(WaiterNode node, Thread thread);

    /** Index of a channel id in NAMES. */
    public static int indexOf(int channelId) {
        if (channelId < 0 || channelId >= NAMES.length) {
            throw new IllegalArgumentException("Unknown audio channel " + channelId);
        }
        return channelId;
    }

    /** Whether the channel uses the standard interface (stream types) rather than the enhanced one (usages). */
    public static boolean isStandard(int channel) {
        return Prefs.getInstance().getInt(0, "audio_api_mode_" + channel) == 0;
    }

    public static boolean isStandardMode(int channelId) {
        return isStandard(channelId);
    }

    /** 0 standard, 1 enhanced, for the media and navigation channels. */
    public static void setAudioApiMode(int mode) {
        Prefs.getInstance().putInt(mode, "audio_api_mode_0");
        Prefs.getInstance().putInt(mode, "audio_api_mode_1");
    }

    /** The channel's custom port, -1 when none is set. */
    public static int getOverride(int channelId) {
        return Prefs.getInstance().getInt(-1, "audio_port_" + channelId);
    }

    public static int getCustomPort(int channel) {
        return getOverride(channel);
    }

    /** Stores the channel's custom port; a negative port removes it. */
    public static void savePort(int channelId, int port) {
        if (port < 0) {
            Prefs.getInstance().remove("audio_port_" + channelId);
        } else {
            Prefs.getInstance().putInt(port, "audio_port_" + channelId);
        }
    }

    /** The port the channel uses without a custom one, as a usage. */
    public static int getDefaultValue(int channelId) {
        return DEFAULT_USAGES[indexOf(channelId)];
    }

    /** The shell command granting one of the auto-grant permissions to a package. */
    public static String buildGrantCommand(GrantCheck permission, String packageName) {
        return permission.grantCommand(packageName);
    }

    /** value as four big-endian bytes. */
    public static byte[] toBytes(int value) {
        return new byte[]{(byte) (value >>> 24), (byte) (value >>> 16), (byte) (value >>> 8), (byte) value};
    }

    /** The words of a binder call through the shell, then the extra argument when given. */
    public static List toArguments(ShellCommand command, String argument) {
        ArrayList words = new ArrayList();
        words.add("service");
        words.add("call");
        words.add(command.service);
        words.add(String.valueOf(command.code));
        for (int arg : command.args) {
            words.add("i32");
            words.add(String.valueOf(arg));
        }
        if (argument != null && !argument.isEmpty()) {
            words.add(argument);
        }
        return words;
    }

    /** Joins shell words with spaces, single-quoting those holding characters the shell treats specially. */
    public static String joinArguments(List words) {
        StringBuilder sb = new StringBuilder();
        for (Object word : words) {
            if (sb.length() > 0) {
                sb.append(' ');
            }
            String text = String.valueOf(word);
            if (text.isEmpty() || !text.matches("[A-Za-z0-9_./:=@%+,-]+")) {
                sb.append('\'').append(text.replace("'", "'\\''")).append('\'');
            } else {
                sb.append(text);
            }
        }
        return sb.toString();
    }

    public static Object[] toArrayUntyped(Collection collection) {
        Object[] result = new Object[collection.size()];
        int i = 0;
        for (Object element : collection) {
            result[i++] = element;
        }
        return result;
    }

    /** Fills target when it is large enough (null after the last element), else a new array of its type. */
    public static Object[] toArrayTyped(Collection collection, Object[] target) {
        int size = collection.size();
        Object[] result = target.length >= size ? target
                : (Object[]) Array.newInstance(target.getClass().getComponentType(), size);
        Iterator iterator = collection.iterator();
        for (int i = 0; i < size; i++) {
            result[i] = iterator.next();
        }
        if (result.length > size) {
            result[size] = null;
        }
        return result;
    }

    /**
     * Starts block as a new coroutine of scope and returns its job: its context is the scope's
     * plus context (when given), its job a child of the scope's job. start null is DEFAULT; a LAZY
     * coroutine runs once its job is started. A failure nobody above handles goes to the context's
     * exception handler. mask is the default-argument mask of the call (the nulls stand for the
     * defaults).
     */
    public static Job launch(ContentProvider2 scope, CoroutineContext2 context, StartMode start, final Function2 block, int mask) {
        CoroutineContext2 scopeContext = scope.getContent();
        CoroutineContext2 coroutineContext = context != null ? scopeContext.plus(context) : scopeContext;
        StartMode mode = start != null ? start : StartMode.DEFAULT;
        AbstractCoroutineJob job = new AbstractCoroutineJob(coroutineContext, mode != StartMode.LAZY) {
            @Override
            public void onStart() {
                startWithMode(StartMode.DEFAULT, this, block);
            }

            @Override
            public boolean handleJobException(Throwable exception) {
                ActivityUtils.handleException(getContext(), exception);
                return true;
            }
        };
        job.startWithMode(mode, job, block);
        return job;
    }

    public static Job launch$default(ContentProvider2 scope, CoroutineContext2 context, StartMode start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    public static Job launchTask(ContentProvider2 scope, CoroutineContext2 context, StartMode start, Function2 block, int mask) {
        return launch(scope, context, start, block, mask);
    }

    /** Has an attached node drawn again: through the layer of its coordinator (or the nearest one around it). */
    public static void invalidateDraw(AbstractSubscriber node) {
        if (node.attached) {
            ProtocolUtils.findCoordinator(node, 1).invalidateLayer();
        }
    }

    /**
     * The spans of the writer's groups from its root down to group, root first: each with its
     * group's index, the span of the group below it (child for the innermost) and its parent's
     * index (parent for the root, the group the writer's table hangs from, if any).
     */
    public static List collect(ChannelSpec writer, Object child, int group, Integer parent) {
        ArrayList<Span> spans = new ArrayList<>();
        Object source = child;
        int current = group;
        while (current >= 0 && current < writer.size()) {
            int up = writer.parentOf(current);
            Span span = new Span(current, source, up >= 0 ? Integer.valueOf(up) : parent);
            spans.add(0, span);
            source = span;
            current = up;
        }
        return spans;
    }

    /**
     * The spans of a table's groups from its root down to group, root first, as collect gives them
     * for a writer; the innermost span's source is the slot within group (null for its node).
     */
    public static ArrayList collectChildren(GroupReader reader, int group, Integer slot) {
        ArrayList<Span> spans = new ArrayList<>();
        Object source = slot;
        int current = group;
        while (current >= 0 && current < reader.groupCount) {
            int up = reader.parentOf(current);
            Span span = new Span(current, source, up >= 0 ? Integer.valueOf(up) : null);
            spans.add(0, span);
            source = span;
            current = up;
        }
        return spans;
    }

    /**
     * Adds a drag pointer's change to a fling's velocity tracker (there is none before the fling
     * started): along the drag axis, its movement for a differential tracker, else its position
     * moved by offset (how far the dragged node itself moved meanwhile). pastSamples keeps the
     * changes added since the pointer went down, oldest first.
     */
    public static void record(VelocityTracker tracker, PointerInputChange change, Orientation orientation, MotionKind kind, ItemBuffer pastSamples, long offset) {
        if (tracker == null) {
            return;
        }
        if (change.pressed && !change.previousPressed) {
            pastSamples.items.clear();
        }
        pastSamples.items.add(change);
        long value = tracker.differential
                ? PackedOffset.minus(change.position, change.previousPosition)
                : PackedOffset.plus(change.position, offset);
        long onAxis = computeAxis(value, orientation, kind);
        // Only one coordinate is left, so it is read from the half that holds it.
        float amount = Float.intBitsToFloat((int) (isVertical(orientation, kind) ? onAxis & 0xFFFFFFFFL : onAxis >> 32));
        tracker.addSample(change.uptimeMillis, amount);
    }

    /** The change's position along the drag axis; the other coordinate is 0. */
    public static long computeDelta(PointerInputChange change, Orientation orientation, MotionKind kind) {
        return computeAxis(change.position, orientation, kind);
    }

    // The drag axis: the one the movement keeps to (kind), else the scroll orientation's.
    private static boolean isVertical(Orientation orientation, MotionKind kind) {
        return kind == MotionKind.None ? orientation == Orientation.Vertical : kind == MotionKind.Y;
    }

    // Keeps the packed offset's coordinate on the drag axis (x high, y low) and zeroes the other.
    private static long computeAxis(long offset, Orientation orientation, MotionKind kind) {
        return isVertical(orientation, kind) ? offset & 0xFFFFFFFFL : offset & 0xFFFFFFFF00000000L;
    }
}

/*
 * Runs one small action on its argument, picked by the final kind field set at construction. The
 * actions include starting a thread, logging, formatting percentages and hex strings, finding a
 * View's parent, notifying snapshot observers, syncing a file and filling an NmeaSentenceBuilder.
 * Kinds that only have a side effect return Unit.INSTANCE; the others return a String or a View.
 * Any throwable from a case goes out of the catch unchanged through rethrow.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewParent;

import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * One OneArgFunction whose behavior is picked by kind. Each kind casts obj to its own type, so passing the
 * wrong type throws ClassCastException.
 */
public final class ActionHandler2 implements OneArgFunction {

    @Override
    public final Object a(Object obj) {
        try {
            int kind = this.kind;
            switch (kind) {
                case 0 : {
                    Runnable task = (Runnable) obj;
                    // getClass() throws NullPointerException on a null task, so a null argument
                    // fails here before any thread is created.
                    task.getClass();
                    // Each call creates and starts a new thread and does not join it, so
                    // Unit.INSTANCE is returned while the task may still be running.
                    new Thread(task, "diplay-update-install").start();
                    return Unit.INSTANCE;
                }

                case 1 : {
                    String message = (String) obj;
                    message.getClass();
                    // Logs at info level under a fixed tag; a null message is already rejected by
                    // the getClass() call above.
                    Log.i("DiPlay-Hotspot", message);
                    return Unit.INSTANCE;
                }

                case 2 : {
                    int value = (Integer) obj;
                    // Unboxing a null Integer throws NullPointerException. A value of 42 gives "42
                    // %" with a space, as in kinds 3 to 5.
                    return value + " %";
                }

                case 3 : {
                    int value = (Integer) obj;
                    return value + " %";
                }

                case 4 : {
                    int value = (Integer) obj;
                    return value + " %";
                }

                case 5 : {
                    int value = (Integer) obj;
                    return value + " %";
                }

                case 6 : {
                    int value = (Integer) obj;
                    // Same as kinds 2 to 5 but without the space, so 42 gives "42%".
                    return value + "%";
                }

                case 7 : {
                    View view = (View) obj;
                    view.getClass();
                    ViewParent parent = view.getParent();
                    // The parent is returned only when it is itself a View. A detached view, whose
                    // parent is null, or a parent that is a ViewParent but not a View both give
                    // null.
                    if (!(parent instanceof View)) {
                        parent = null;
                    }
                    return parent;
                }

                case 8 : {
                    ((Integer) obj).intValue();
                    return Unit.INSTANCE;
                }

                case 9 : {
                    // The mask maps the signed byte to 0 to 255 before formatting, so byte -1
                    // gives "FF" and not a negative value, and byte 10 gives "0A". The default
                    // locale is used.
                    return String.format("%02X", Arrays.copyOf(new Object[]{((Byte) obj).byteValue() & 0xFF}, 1));
                }

                case 10 : {
                    PlacementScope placement = (PlacementScope) obj;
                    return Unit.INSTANCE;
                }

                case 11 : {
                    // Observers run in list order while Snapshots.c is held; one that throws stops the
                    // rest.
                    synchronized (Snapshots.c) {
                        // The size is read once before the loop, and the whole pass runs while the
                        // lock is held.
                        List observers = Snapshots.i;
                        int size = observers.size();
                        for (int index = 0; index < size; index++) {
                            ((OneArgFunction) observers.get(index)).a(obj);
                        }
                    }
                    return Unit.INSTANCE;
                }

                case 12 : {
                    Object[] args = new Object[1];
                    Integer value = (Integer) obj;
                    args[0] = value;
                    value.intValue();
                    // Locale.ROOT keeps the output the same whatever the device locale. 10 gives
                    // "0A"; values above 255 print more than two digits, so 300 gives "12C".
                    return String.format(Locale.ROOT, "%02X", Arrays.copyOf(args, 1));
                }

                case 13 : {
                    Map.Entry entry = (Map.Entry) obj;
                    entry.getClass();
                    // Builds a length-prefixed pair, so key "ab" with value "xyz" gives
                    // "2:ab3:xyz". A key or value that is not a String throws ClassCastException.
                    int keyLength = ((String) entry.getKey()).length();
                    Object key = entry.getKey();
                    int valueLength = ((String) entry.getValue()).length();
                    Object value = entry.getValue();
                    return keyLength + ":" + key + valueLength + ":" + value;
                }

                case 14 : {
                    // Lowercase form of kind 9: byte 10 gives "0a" and byte -1 gives "ff". Kinds
                    // 16, 19 and 26 do the same.
                    return String.format("%02x", Arrays.copyOf(new Object[]{((Byte) obj).byteValue() & 0xFF}, 1));
                }

                case 15 : {
                    FileOutputStream stream = (FileOutputStream) obj;
                    stream.getClass();
                    // Forces the stream's data out to the storage device. An IOException from
                    // sync() reaches the caller unchanged through the catch below.
                    stream.getFD().sync();
                    return Unit.INSTANCE;
                }

                case 16 : {
                    return String.format("%02x", Arrays.copyOf(new Object[]{((Byte) obj).byteValue() & 0xFF}, 1));
                }

                case 17 : {
                    NmeaSentenceBuilder builder = (NmeaSentenceBuilder) obj;
                    builder.getClass();
                    // putFlag is called once per listed value, in list order.
                    Iterator iterator = ArrayUtils.listOf(new Integer[]{1, 4, 6, 12, 26}).iterator();
                    while (iterator.hasNext()) {
                        builder.putFlag(((Number) iterator.next()).intValue());
                    }
                    return Unit.INSTANCE;
                }

                case 18 : {
                    NmeaSentenceBuilder builder = (NmeaSentenceBuilder) obj;
                    builder.getClass();
                    Iterator iterator = ArrayUtils.listOf(new Integer[]{0, 1, 7}).iterator();
                    while (iterator.hasNext()) {
                        builder.putFlag(((Number) iterator.next()).intValue());
                    }
                    return Unit.INSTANCE;
                }

                case 19 : {
                    return String.format("%02x", Arrays.copyOf(new Object[]{((Byte) obj).byteValue() & 0xFF}, 1));
                }

                case 20 : {
                    int value = (Integer) obj;
                    ProtocolUtils.checkRadix(16);
                    String hex = Integer.toString(value, 16);
                    hex.getClass();
                    // Integer.toString(255, 16) gives "ff", which goes through StringSearch.padHex with 4 before
                    // "0x" is prepended.
                    return "0x" + StringSearch.padHex(4, hex);
                }

                case 22 : {
                    NmeaSentenceBuilder builder = (NmeaSentenceBuilder) obj;
                    builder.getClass();
                    // Writes positions 0 to 4 in ascending order, with the name string at position
                    // 1.
                    builder.putInt(0, 0);
                    builder.putString(1, "USBHostTransport");
                    builder.putFlag(2);
                    builder.putPair(3, 3);
                    builder.putFlag(4);
                    return Unit.INSTANCE;
                }

                case 23 : {
                    NmeaSentenceBuilder builder = (NmeaSentenceBuilder) obj;
                    builder.getClass();
                    // Writes positions 0, 1, 2, 4 and 6, with the name string at position 1.
                    builder.putInt(0, 42);
                    builder.putString(1, "RouteGuidance");
                    builder.putInt(2, 64);
                    builder.putInt(4, 64);
                    builder.putInt(6, 8);
                    return Unit.INSTANCE;
                }

                case 24 : {
                    int value = (Integer) obj;
                    ProtocolUtils.checkRadix(16);
                    String hex = Integer.toString(value, 16);
                    hex.getClass();
                    // Formats the same way as kind 20.
                    return "0x" + StringSearch.padHex(4, hex);
                }

                case 25 : {
                    ((EventPayload) obj).getClass();
                    return Unit.INSTANCE;
                }

                case 26 : {
                    return String.format("%02x", Arrays.copyOf(new Object[]{((Byte) obj).byteValue() & 0xFF}, 1));
                }

                case 27 : {
                    UpdatePayload update = (UpdatePayload) obj;
                    return Unit.INSTANCE;
                }

                case 28 : {
                    List list = (List) obj;
                    return Unit.INSTANCE;
                }

                // Any kind outside 0 to 28, and 21, lands here.
                default : {
                    ResultPayload result = (ResultPayload) obj;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns. The throw keyword here only satisfies the compiler's flow
            // analysis, and the original throwable, checked or not, is what propagates.
            throw rethrow(thrown);
        }
    }

    /**
     * Builds the kind 22 handler, the case that fills an NmeaSentenceBuilder with the
     * USBHostTransport fields.
     */
    public ActionHandler2(ActionOwner owner) {
        super();
        this.kind = 22;
    }

    /**
     * Selects the case in a(); it is final, so it is fixed for the life of the object.
     */
    public final int kind;

    public ActionHandler2(int var1) {
        super();
        this.kind = var1;
    }

    // Rethrows checked exceptions unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the type variable T is erased and unchecked, so it never fails. This lets a
        // checked exception leave a() without being declared.
        throw (T) thrown;
    }
}

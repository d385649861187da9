/*
 * Packs many small single-argument operations into one OneArgFunction, with the branch picked by
 * an integer selector fixed at construction. invoke switches on that selector and casts the
 * untyped input to whatever that branch expects, and a forwards straight to invoke. Branches
 * decode raw lists into value objects, format bytes and exceptions as text, query Android
 * activities, update VoIP audio tracking and run callbacks. Several branches only null-check their
 * input and return Unit. Any Throwable raised inside, checked or not, escapes unchanged through
 * sneakyThrow, so a wrong input type surfaces as ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.os.Handler;
import android.util.Log;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

public final class MultiFunction implements OneArgFunction {
    /**
     * Chooses the branch in invoke. Any value without its own case, such as 9, falls to the
     * default branch that reads a two-number list.
     */
    public final int selector;

    /**
     * The Marker argument is ignored. It only provides a distinct constructor that fixes the
     * selector to 24, and that branch always throws.
     */
    public MultiFunction(Marker marker) {
        selector = 24;
    }

    @Override
    public final Object invoke(final Object input) {
        try {
            switch (this.selector) {
                // Expects a list whose first two elements are Numbers, each narrowed to float; for
                // example, [3, 4.5] gives a FloatPair of 3.0f and 4.5f. Any extra elements are
                // ignored.
                default: {
                    input.getClass();
                    final List<Object> list = (List<Object>) input;
                    final float first = ((Number) list.get(0)).floatValue();
                    final float second = ((Number) list.get(1)).floatValue();
                    return new FloatPair(first, second);
                }
                case 28: {
                    input.getClass();
                    return new IntValue((int) (Integer) input);
                }
                // Element 1 holds the encoded list and element 0 its name. Boolean false or null
                // in element 1 yields a null list; any other value is converted by the listCodec
                // decoder.
                case 27: {
                    input.getClass();
                    final List<Object> list = (List<Object>) input;
                    final Object version = list.get(1);
                    final CodecHolder holder = Codecs.listCodec;
                    List l;
                    if (ListUtils.areEqual(version, false) || version == null) {
                        l = null;
                    }
                    else {
                        l = (List) ((Function1) holder.decoder).invoke(version);
                    }
                    final Object resourceNamespace = list.get(0);
                    String simplify = null;
                    if (resourceNamespace != null) {
                        simplify = (String) resourceNamespace;
                    }
                    // The name is required: a missing or null name makes getClass throw
                    // NullPointerException before the NamedList is built.
                    simplify.getClass();
                    return new NamedList(l, simplify);
                }
                // Expects four elements. Each one that is false or null becomes a null Part, and
                // any other is decoded by the partCodec decoder, so the PartGroup may hold any mix
                // of present and absent parts.
                case 26: {
                    input.getClass();
                    final List<Object> list3 = (List<Object>) input;
                    final Object message = list3.get(0);
                    final Function1 function1 = (Function1) Codecs.partCodec.decoder;
                    final Boolean false1 = Boolean.FALSE;
                    final Part first = ListUtils.areEqual(message, false1) || message == null ? null : (Part) function1.invoke(message);
                    final Object code = list3.get(1);
                    final Part second = ListUtils.areEqual(code, false1) || code == null ? null : (Part) function1.invoke(code);
                    final Object timestamp = list3.get(2);
                    final Part third = ListUtils.areEqual(timestamp, false1) || timestamp == null ? null : (Part) function1.invoke(timestamp);
                    final Object tag = list3.get(3);
                    final Part fourth = ListUtils.areEqual(tag, false1) || tag == null ? null : (Part) function1.invoke(tag);
                    return new PartGroup(first, second, third, fourth);
                }
                // Identity branch: returns the input object itself.
                case 25: {
                    return input;
                }
                // Reached through the Marker constructor. The cast checks the input type, and then
                // the branch always throws.
                case 24: {
                    ((UnsupportedInput) input).getClass();
                    throw new MissingImplementationException(0);
                }
                // Restores Wi-Fi scanning only when nothing is pausing it and the enabled supplier
                // returns true; otherwise it does nothing. Unit is returned in both cases.
                case 23: {
                    final ScanContext recovery = (ScanContext) input;
                    recovery.getClass();
                    if (recovery.pausers.isEmpty() && (Boolean) recovery.enabled.invoke()) {
                        Log.i("DiPlayWifiScan", "Wi-Fi scan recovery restored=" + recovery.restore());
                    }
                    return Unit.INSTANCE;
                }
                // Lists activities that handle PROCESS_TEXT for plain text. Activities in this
                // app's own package are always kept. Others are kept only if they are exported and
                // either need no permission or hold a granted one, since checkSelfPermission
                // returns 0 for PERMISSION_GRANTED.
                case 22: {
                    final Context context = (Context) input;
                    final List<ResolveInfo> queryIntentActivities = context.getPackageManager().queryIntentActivities(new Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0);
                    final ArrayList<ResolveInfo> collection = new ArrayList<ResolveInfo>(queryIntentActivities.size());
                    for (int i = 0; i < queryIntentActivities.size(); ++i) {
                        final ResolveInfo resolveInfo = queryIntentActivities.get(i);
                        if (!context.getPackageName().equals(resolveInfo.activityInfo.packageName)) {
                            final ActivityInfo activityInfo = resolveInfo.activityInfo;
                            if (!activityInfo.exported) {
                                continue;
                            }
                            final String permission = activityInfo.permission;
                            if (permission != null && context.checkSelfPermission(permission) != 0) {
                                continue;
                            }
                        }
                        collection.add(resolveInfo);
                    }
                    return collection;
                }
                // Marks the VoIP app as an active audio source when the input is true and removes
                // it when false. Nothing happens when no tracker is set.
                case 21: {
                    final boolean booleanValue = (Boolean) input;
                    final VoipCallWatcher registry = VoipCallWatcher.INSTANCE;
                    final PhoneAudioController tracker = VoipCallWatcher.tracker;
                    if (tracker != null) {
                        final PhoneAudioSource voipApp = PhoneAudioSource.VOIP_APP;
                        // The source set is changed while holding tracker.lock. The state task is
                        // then queued on the shared callback executor after the lock is released,
                        // so it runs later rather than inside this call.
                        synchronized (tracker.lock) {
                            final Collection activities = tracker.activeSources;
                            if (booleanValue) {
                                activities.add(voipApp);
                            }
                            else {
                                activities.remove(voipApp);
                            }
                        }
                        final PhoneAudioStateTask task = new PhoneAudioStateTask(tracker, 0);
                        final Object executor = VoipCallWatcher.callbackExecutor.getValue();
                        executor.getClass();
                        ((ScheduledExecutorService) executor).execute(new TaskRunner(task, 16));
                    }
                    return Unit.INSTANCE;
                }
                // Masking with 0xFF maps the signed byte to 0..255 before formatting. So (byte) -1
                // gives "ff" and 10 gives "0a", never a negative value.
                case 20: {
                    final byte byteValue = (Byte) input;
                    final Object[] copy = Arrays.copyOf(new Object[] { Integer.valueOf(byteValue & 0xFF) }, 1);
                    return String.format("%02x", copy);
                }
                // Exposes the stack trace as a list. It returns the shared EmptyItems instance
                // when there are no frames, otherwise a ListWrapper over the array starting at
                // index 0.
                case 19: {
                    final Throwable error = (Throwable) input;
                    error.getClass();
                    final StackTraceElement[] stackTrace2 = error.getStackTrace();
                    stackTrace2.getClass();
                    return (stackTrace2.length == 0) ? EmptyItems.INSTANCE : new ListWrapper(stackTrace2, 0);
                }
                // Passes the exception's simple class name to StringLimits.clip with a limit of
                // 64.
                case 18: {
                    final Throwable error = (Throwable) input;
                    error.getClass();
                    return StringLimits.clip(64, error.getClass().getSimpleName());
                }
                // Reads the Android context, environment and setting pair from the scope's locals.
                // Without a setting pair the result is null. With one, the pair is split into its
                // long and value parts and bound together with the context and environment.
                case 17: {
                    final LocalScope scope = (LocalScope) input;
                    final int a_basically_complete_non_playability_result = RuntimeFlags.value;
                    final LocalKey contextKey = DispatchersHolder.contextKey;
                    scope.getClass();
                    final Context context = (Context) Locals.read(scope, contextKey);
                    final Environment environment = (Environment) Locals.read(scope, EnvironmentLocals.environmentKey);
                    final SettingPair setting = (SettingPair) Locals.read(scope, SettingLocals.settingKey);
                    if (setting != null) {
                        final long first = setting.first;
                        final SettingValue second = setting.second;
                        return new ContextBinding(context, environment, first, second);
                    }
                    return null;
                }
                // Accepts the event and ignores it.
                case 16: {
                    final SilentEvent event = (SilentEvent) input;
                    return Unit.INSTANCE;
                }
                // Runs the holder's callback if one is set; a null callback is skipped.
                case 15: {
                    final PainterCallback callback = ((CallbackHolder) input).callback;
                    if (callback != null) {
                        callback.run();
                    }
                    return Unit.INSTANCE;
                }
                case 14: {
                    final byte byteValue2 = (Byte) input;
                    // Same two-digit lowercase hex formatting as selector 20.
                    final Object[] copy2 = Arrays.copyOf(new Object[] { Integer.valueOf(byteValue2 & 0xFF) }, 1);
                    return String.format("%02x", copy2);
                }
                case 13: {
                    final byte byteValue3 = (Byte) input;
                    final Object[] copy3 = Arrays.copyOf(new Object[] { Integer.valueOf(byteValue3 & 0xFF) }, 1);
                    return String.format("%02x", copy3);
                }
                // The input is only type-checked. The work is posted to the main-thread handler as
                // the selector-28 runnable, so it runs later on that thread, not inside this call.
                case 12: {
                    ((Trigger) input).getClass();
                    final Handler handler = MainThread.handler;
                    final MainThread mainThread = MainThread.INSTANCE;
                    handler.post(new MultiRunnable(28));
                    return Unit.INSTANCE;
                }
                // Builds "[start, " and passes end and ')' to closeWithChar to finish the
                // half-open range notation.
                case 11: {
                    final HalfOpenRange range = (HalfOpenRange) input;
                    return StringBuilderUtils.closeWithChar(new StringBuilder("[").append(range.start).append(", "), range.end, ')');
                }
                // Only the cast and null check do anything here. Selectors 0, 2 and 3 likewise
                // return Unit after checking their input.
                case 10: {
                    ((Long) input).getClass();
                    return Unit.INSTANCE;
                }
                // Formats an entry as "0x", then its key in lowercase hex, then "=" and the value;
                // key 255 with value "on" becomes "0xff=on".
                case 8: {
                    final KeyedValue entry = (KeyedValue) input;
                    entry.getClass();
                    final int key = entry.key;
                    CharUtils.checkRadix(16);
                    final String string = Integer.toString(key, 16);
                    string.getClass();
                    return "0x" + string + "=" + entry.value;
                }
                // Same stack-trace-to-list conversion as selector 19.
                case 7: {
                    final Throwable error = (Throwable) input;
                    error.getClass();
                    final StackTraceElement[] stackTrace = error.getStackTrace();
                    stackTrace.getClass();
                    return (stackTrace.length == 0) ? EmptyItems.INSTANCE : new ListWrapper(stackTrace, 0);
                }
                // Builds a short exception name from the result of StringSearch.prefix(64, simple
                // name), keeping only letters, digits, '.', '_' and '$'.
                case 6: {
                    final Throwable error = (Throwable) input;
                    error.getClass();
                    final CharSequence prefix = StringSearch.prefix(64, error.getClass().getSimpleName());
                    final StringBuilder sb = new StringBuilder();
                    for (int j = 0; j < prefix.length(); ++j) {
                        final char char1 = prefix.charAt(j);
                        if (Character.isLetterOrDigit(char1) || char1 == '.' || char1 == '_' || char1 == '$') {
                            sb.append(char1);
                        }
                    }
                    // Anonymous classes have an empty simple name, and the filter can also remove
                    // every character; both cases return "unknown".
                    final CharSequence obj = sb.toString();
                    boolean isEmpty = false;
                    if (obj.length() == 0) {
                        isEmpty = true;
                    }
                    return isEmpty ? "unknown" : obj;
                }
                case 5: {
                    final byte byteValue4 = (Byte) input;
                    // Same two-digit lowercase hex formatting as selector 20.
                    final Object[] copy6 = Arrays.copyOf(new Object[] { Integer.valueOf(byteValue4 & 0xFF) }, 1);
                    return String.format("%02x", copy6);
                }
                // Any address that is not an Inet6Address is reported as "IPv4".
                case 4: {
                    final InetAddress address = (InetAddress) input;
                    address.getClass();
                    return (address instanceof Inet6Address) ? "IPv6" : "IPv4";
                }
                case 3: {
                    ((String) input).getClass();
                    return Unit.INSTANCE;
                }
                case 2: {
                    ((Long) input).getClass();
                    return Unit.INSTANCE;
                }
                case 1: {
                    final Object[] copy7 = Arrays.copyOf(new Object[] { Integer.valueOf(((Byte) input).byteValue() & 0xFF) }, 1);
                    return String.format("%02x", copy7);
                }
                case 0: {
                    ((Integer) input).getClass();
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // Rethrows without wrapping, so callers see the original exception type even though
            // invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Standard constructor; the given selector decides the branch for every later call to invoke.
     */
    public MultiFunction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object a(Object input) {
        // Delegates to invoke, so both entry points behave identically.
        return invoke(input);
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original Throwable is thrown as it is and the
        // declared return is never reached.
        throw (T) thrown;
    }
}

/*
 * Bundles many unrelated small tasks behind one ValueProvider3, chosen by the kind given at
 * construction. provide() switches on kind, casts target to the type that branch expects and runs
 * it. Kinds 0 to 17 have their own branch, and every other kind treats target as a Worker. A
 * target of the wrong type fails with ClassCastException, and every Throwable, checked or not, is
 * rethrown unchanged through rethrow.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDeviceConnection;
import android.media.AudioRecord;
import android.media.audiofx.AcousticEchoCanceler;
import android.os.Build;
import android.provider.Settings;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.impl.WorkDatabase;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.UUID;

public final class DispatchCallable implements ValueProvider3 {
   /**
    * Selects the branch in provide(); it is fixed at construction, so each instance always runs
    * the same task.
    */
   public final int kind;
   /**
    * Its runtime type must match the branch picked by kind.
    */
   public final Object target;

   public DispatchCallable(Object target, int kind) {
      this.kind = kind;
      this.target = target;
   }

   @Override
   public final Object provide() {
      try {
         Object result = null;
         switch (this.kind) {
            case 0: {
               RecordHolder holder = (RecordHolder) this.target;
               // Returns null when the device has no acoustic echo canceler; otherwise returns one
               // bound to the recorder's audio session id.
               if (AcousticEchoCanceler.isAvailable()) {
                  AudioRecord recorder = holder.recorder;
                  result = AcousticEchoCanceler.create(recorder.getAudioSessionId());
               }
               return result;
            }
            case 1:
               return (MouseWheelScrollDelta) Wrappers.unwrap(((ChannelBuffer) this.target).poll());
            case 2:
               ((ValueProvider3) this.target).provide();
               return Unit.INSTANCE;
            case 3: {
               // The height comes from Bits.lerp with bounds 24 and 16 and the current progress
               // fraction, and is wrapped as a DpValue.
               float height = Bits.lerp(24.0F, 16.0F, ((ProgressSource) this.target).fraction());
               return new DpValue(height);
            }
            case 4:
               return ((ValueHolder) this.target).value;
            case 5: {
               SecurityState state = (SecurityState) this.target;
               SecurityMode mode = state.mode;
               Object value = state.value;
               // A null value only triggers a warning, and null is returned instead of saving.
               if (value != null) {
                  result = mode.save(state, value);
               } else {
                  Logger3.warn("Value should be initialized");
               }
               return result;
            }
            case 6: {
               StateHolder holder = (StateHolder) this.target;
               // The resolved entry is stored as pendingConfig, and a separate ContextBinding with
               // the same four fields is stored as snapshotValue; both end up null when nothing
               // resolves.
               ContextBinding config = (ContextBinding) ThemeUtils.resolveEntry(holder, CodecHolder.codec);
               holder.pendingConfig = config;
               ContextBinding snapshot = null;
               if (config != null) {
                  snapshot = new ContextBinding(config.first, config.second, config.third, config.fourth);
               }
               holder.snapshotValue = snapshot;
               return Unit.INSTANCE;
            }
            case 7: {
               FieldHolder holder = (FieldHolder) this.target;
               MutableState state = holder.state;
               // Skip the sentinel packed value and empty sizes
               if (((PackedSize) state.getValue()).packedValue != 9205357640488583168L
                     && !PackedSize.isEmptySize(((PackedSize) state.getValue()).packedValue)) {
                  ValueBox provider = holder.provider;
                  long packedSize = ((PackedSize) state.getValue()).packedValue;
                  // Only a usable size yields the provider's value; otherwise null is returned.
                  result = provider.value;
               }
               return result;
            }
            case 8: {
               StateObserver dispatcher = (StateObserver) this.target;
               // Drains the pending scopes under the lock, then repeats while drainChanges()
               // reports more work. Because synchronized is reentrant, the draining flag is what
               // stops a callback on the same thread from draining the same scopes again.
               do {
                  synchronized (dispatcher.lock) {
                     if (!dispatcher.draining) {
                        dispatcher.draining = true;
                        try {
                           ObjectVector scopes = dispatcher.pendingScopes;
                           Object[] content = scopes.content;
                           int size = scopes.size;
                           for (int index = 0; index < size; index++) {
                              ObservedScope scope = (ObservedScope) content[index];
                              SlotSet changes = scope.changes;
                              Function1 onChanged = scope.onChanged;
                              Object[] elements = changes.elements;
                              long[] metadata = changes.metadata;
                              // Walk the control bytes eight slots at a time; a byte below 0x80 marks a used slot
                              int lastIndex = metadata.length - 2;
                              if (lastIndex >= 0) {
                                 int group = 0;
                                 while (true) {
                                    long word = metadata[group];
                                    if ((~word << 7 & word & 0x8080808080808080L) != -9187201950435737472L) {
                                       // slots is 8 for every group before lastIndex and 7 for the
                                       // group at lastIndex. For example, with lastIndex 1, group
                                       // 0 gives ~(-1) >>> 31 = 0, so 8 slots; group 1 gives ~0
                                       // >>> 31 = 1, so 7 slots.
                                       int slots = 8 - (~(group - lastIndex) >>> 31);
                                       for (int slot = 0; slot < slots; slot++) {
                                          if ((word & 0xffL) < 128L) {
                                             // The element index is group * 8 + slot, one control
                                             // byte per element.
                                             onChanged.invoke(elements[(group << 3) + slot]);
                                          }
                                          word >>= 8;
                                       }
                                       // A group scanned with fewer than 8 slots is the last one,
                                       // so the walk ends here.
                                       if (slots != 8) {
                                          break;
                                       }
                                    }
                                    if (group == lastIndex) {
                                       break;
                                    }
                                    group++;
                                 }
                              }
                              // Clearing after the callbacks means each recorded change is
                              // delivered once per drain.
                              changes.clear();
                           }
                        } finally {
                           // Reset in finally, so an exception from a callback does not leave the
                           // dispatcher stuck in the draining state.
                           dispatcher.draining = false;
                        }
                     }
                  }
               } while (dispatcher.drainChanges());
               return Unit.INSTANCE;
            }
            case 9: {
               PendingIntent actionIntent = ((RemoteAction) this.target).getActionIntent();
               // On API 34 and later, the intent is sent with options from LaunchOptions and a
               // cancelled intent is only logged. Below that, CanceledException reaches the outer
               // catch and is rethrown.
               if (Build.VERSION.SDK_INT >= 34) {
                  try {
                     actionIntent.send(LaunchOptions.configure(ActivityOptions.makeBasic()).toBundle());
                  } catch (PendingIntent.CanceledException e) {
                     Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
                  }
               } else {
                  actionIntent.send();
               }
               return Unit.INSTANCE;
            }
            case 10: {
               ViewHost host = (ViewHost) this.target;
               // A host that is not visible gets the shared EMPTY menu data.
               return host.visible ? TextContextMenuData.of(host) : TextContextMenuData.EMPTY;
            }
            case 11: {
               TextLayoutNode holder = (TextLayoutNode) this.target;
               // The substitution is cleared first; then the snapshot is flushed, and measurement
               // and drawing are invalidated, in that order.
               holder.textSubstitution = null;
               AppUtils.flushSnapshot(holder);
               ProbeResult.invalidateMeasurement(holder);
               AtomicQueueSynchronizer.invalidateDraw(holder);
               return Boolean.TRUE;
            }
            case 12:
               return ((UsbDeviceConnection) ((SessionFlag) this.target).connection).requestWait();
            case 13:
               return ((VideoDecoder) this.target).running;
            case 14: {
               IdentityHolder holder = (IdentityHolder) this.target;
               SharedPreferences prefs = holder.prefs;
               Context context = holder.context;
               Object androidId;
               try {
                  // If reading the secure android_id throws, the error becomes a Failure and is
                  // then treated as no id, the same as a null or blank value.
                  androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
               } catch (Throwable e) {
                  androidId = new Failure(e);
               }
               String id = (String) (androidId instanceof Failure ? null : androidId);
               resolveId: {
                  if (id != null) {
                     if (StringSearch.isBlank(id)) {
                        id = null;
                     }
                     if (id != null) {
                        break resolveId;
                     }
                  }
                  // No usable device id: fall back to a persisted random one
                  id = prefs.getString("fallback_id", null);
                  // The random UUID is written with commit(), which blocks until it is stored, so
                  // later calls read the same id. If commit reports failure, Logger3.fail runs,
                  // and null is returned should it return.
                  if (id == null) {
                     id = UUID.randomUUID().toString();
                     if (!prefs.edit().putString("fallback_id", id).commit()) {
                        Logger3.fail("Check failed.");
                        return result;
                     }
                  }
               }
               String packageName = context.getPackageName();
               MessageDigest digest = MessageDigest.getInstance("SHA-256");
               // The hash input is the package name, a colon, then the id. For example, package p
               // and id abc hash "p:abc", and the first 6 of the 32 SHA-256 bytes are joined
               // between the "DIRECT-dp" prefix and a trailing "-".
               byte[] bytes = StringJoin.concat(packageName, ":", id).getBytes(Charsets.UTF_8);
               byte[] hash = digest.digest(bytes);
               result = StringJoin.concat("DIRECT-dp", CollectionUtils.joinToString(ArraysKt.take(hash, 6), "", null, null, new MultiFunction(20), 30), "-");
               return result;
            }
            case 15:
               // Returns the inverse of the holder's flag.
               return !((FlagHolder) this.target).flag;
            case 16: {
               WorkContinuation continuation = (WorkContinuation) this.target;
               String tag = WorkTags.tag;
               WorkTaskInfo work = continuation.work;
               HashSet visited = new HashSet<>();
               visited.addAll(continuation.prerequisites);
               // A cycle is reported when any direct prerequisite name also appears in the set
               // returned by getAllPrerequisites.
               HashSet allPrerequisites = WorkContinuation.getAllPrerequisites(continuation);
               boolean hasCycle = false;
               Iterator iterator = visited.iterator();
               while (true) {
                  if (!iterator.hasNext()) {
                     visited.removeAll(continuation.prerequisites);
                     break;
                  }
                  if (allPrerequisites.contains((String) iterator.next())) {
                     hasCycle = true;
                     break;
                  }
               }
               if (hasCycle) {
                  throw new IllegalStateException("WorkContinuation has cycles (" + continuation + ")");
               }
               PeriodQueue scheduler = work.scheduler;
               WorkDatabase database = work.database;
               // l is called in finally, so it runs even when enqueueAll or hasPendingWork throws;
               // p is reached only when both return.
               database.b();
               boolean needsScheduling;
               try {
                  ProbeResult.enqueueAll(database, scheduler, continuation);
                  needsScheduling = WorkTags.hasPendingWork(continuation);
                  database.p();
               } finally {
                  database.l();
               }
               // Scheduling happens only after the database calls complete, and only when
               // hasPendingWork said so.
               if (needsScheduling) {
                  SchedulerUtils.scheduleWork(scheduler, database, work.schedulers);
               }
               return Unit.INSTANCE;
            }
            case 17: {
               WorkTaskInfo work = (WorkTaskInfo) this.target;
               WorkDatabase database = work.database;
               Context context = work.context;
               String tag = JobUtils.tag;
               // On API 34 and later, every job for the context is cancelled through SystemJobs
               // before the per-job cancellation below.
               if (Build.VERSION.SDK_INT >= 34) {
                  SystemJobs.forContext(context).cancelAll();
               }
               JobScheduler jobScheduler = (JobScheduler) context.getSystemService("jobscheduler");
               ArrayList jobs = JobUtils.getPendingJobs(context, jobScheduler);
               if (jobs != null && !jobs.isEmpty()) {
                  int size = jobs.size();
                  for (int index = 0; index < size; index++) {
                     // Each pending job is cancelled by its id; a null or empty list cancels
                     // nothing.
                     JobUtils.cancelJob(jobScheduler, ((JobInfo) jobs.get(index)).getId());
                  }
               }
               ((Number) DbOps.runQuery(database.w().database, false, true, new CountProvider(7))).intValue();
               // After the count query, work is scheduled again unconditionally.
               SchedulerUtils.scheduleWork(work.scheduler, database, work.schedulers);
               return Unit.INSTANCE;
            }
            default:
               // Any kind outside 0 to 17, including negative kinds, lands here.
               return ((Worker) this.target).c();
         }
      } catch (Throwable thrown) {
         // rethrow always throws, so this throw statement never completes; it only satisfies the
         // compiler.
         throw rethrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // T is erased at runtime, so the cast is unchecked and the original Throwable propagates
      // without wrapping.
      throw (T) thrown;
   }
}

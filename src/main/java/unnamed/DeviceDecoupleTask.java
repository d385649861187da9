/*
 * Runs one of three blocking jobs chosen by taskId, each taking its inputs from four untyped
 * argument slots plus one nanosecond value. Variant 0 waits for a video surface detach to be
 * confirmed and closes the decoder if the wait runs out. Variant 1 starts an ADB connect attempt
 * on a daemon thread and polls it until the attempt finishes, a stop condition turns true, or the
 * deadline passes. Any other id runs a journaled check, apply or restore of a value, moving an
 * on-disk record through the PREPARED, PENDING, APPLIED and RESTORED phases so that an interrupted
 * change can be detected later.
 */
package unnamed;

import android.content.Context;
import android.util.AtomicFile;
import android.util.Log;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DeviceDecoupleTask implements Action2 {
	/**
	 * Selects the branch in provide: 0, 1, or any other value for the journal commands.
	 */
	public final int taskId;
	public final Object firstArg;
	public final Object secondArg;
	public final Object thirdArg;
	public final Object fourthArg;
	// A System.nanoTime() deadline for variants 0 and 1
	public final long timeoutNanos;

	/**
	 * Fixes taskId to 1 and stores the condition, context, owner and error reference in the slots
	 * that variant reads.
	 */
	public DeviceDecoupleTask(long timeoutNanos, Action2 condition, Context context, ItemOwner itemOwner, AtomicReference errorRef) {
		this.taskId = 1;
		this.timeoutNanos = timeoutNanos;
		this.firstArg = condition;
		this.secondArg = context;
		this.thirdArg = itemOwner;
		this.fourthArg = errorRef;
	}

	@Override
	public final Object provide() {
		switch (taskId) {
		case 0: {
			SessionManager currentSession = (SessionManager) this.firstArg;
			Integer type = (Integer) this.secondArg;
			VideoDecoder decoder = (VideoDecoder) this.thirdArg;
			SurfaceRequest request = (SurfaceRequest) this.fourthArg;
			int typeValue = type;
			long remaining = timeoutNanos - System.nanoTime();
			Thread decoderThread = decoder.inputThread;
			NanoClock clock = NanoClock.INSTANCE;
			CountDownLatch detached = request.detached;
			// The deadline becomes a span measured against System.nanoTime and is then re-based
			// onto NanoClock, so the loop's timing follows that clock.
			long waitUntil = ((Number) clock.provide()).longValue() + remaining;
			boolean interrupted = false;

			try {
				// The wait ends as soon as the latch reaches zero or the decoder's input thread
				// has stopped, and both cases return true.
				while (detached.getCount() != 0L && decoderThread.isAlive()) {
					long left = waitUntil - ((Number) clock.provide()).longValue();

					if (left <= 0L) {
						// restore the interrupt before closing the decoder
						if (interrupted) {
							Thread.currentThread().interrupt();
							interrupted = false;
						}
						Log.w("xcertplay-usb",
								"Video detach not confirmed in time type=" + typeValue + "; closing that decoder");
						// On timeout, the session's owner for this type is failed first. The
						// stream is then released, and the result is whatever awaitInputThread
						// returns for timeoutNanos plus the session's close grace.
						ItemOwner owner = currentSession.owners.get(type);
						if (owner != null) {
							owner.fail("surface detach not confirmed; decoder closed");
						}
						currentSession.releaseVideoStream(typeValue, decoder);
						return decoder.awaitInputThread(timeoutNanos + currentSession.closeGraceNanos);
					}

					try {
						// Waits in slices of at most 50 ms so the latch, the thread and the
						// deadline are checked again; for example, 120 ms left gives waits of 50,
						// 50, then 20.
						if (detached.await(Math.min(left, 50_000_000L), TimeUnit.NANOSECONDS)) {
							break;
						}
					} catch (InterruptedException e) {
						// The interrupt is only recorded here, because setting it again at once
						// would make every later await throw immediately; the finally sets it
						// again on each exit.
						interrupted = true;
					}
				}
				return true;
			} finally {
				if (interrupted) {
					Thread.currentThread().interrupt();
				}
			}
		}

		case 1: {
			Action2 action2 = (Action2) this.firstArg;
			Context context = (Context) this.secondArg;
			ItemOwner itemOwner = (ItemOwner) this.thirdArg;
			AtomicReference errorRef = (AtomicReference) this.fourthArg;
			AtomicReference sinkRef = new AtomicReference<>();
			CancelListener cancel = new CancelListener(sinkRef, 8);

			long receipt = this.timeoutNanos;
			AdbConnectTask connect = new AdbConnectTask(context, sinkRef, action2::provide, receipt, itemOwner::invoke, errorRef);

			// If the condition already holds, the thread is interrupted, or the deadline has
			// passed, no worker is started and the result is false.
			if (!(Boolean) action2.provide())
				if (!Thread.currentThread().isInterrupted() && System.nanoTime() < receipt) {
					// The FutureTask lets the worker's outcome, or its exception, be collected
					// through a timed get.
					FutureTask<Boolean> handle = new FutureTask<>(new ProbeRunnable(connect, 0));
					Thread worker = new Thread(handle, "diplay-hotspot-adb");

					worker.setDaemon(true);

					worker.start();

					try {
						while (true) {
							if ((Boolean) action2.provide())
								break;
							
							if (Thread.currentThread().isInterrupted())
								break;

							long remaining = receipt - System.nanoTime();
							
							if (remaining <= 0L) {
								break;
							}

							try {
								// A finished worker's Boolean is returned at once; a timeout loops
								// back to check the condition, the interrupt flag and the deadline
								// again.
								long waitNs = Math.min(remaining, 100_000_000L);
								return handle.get(waitNs, TimeUnit.NANOSECONDS);
							}
							
							catch (TimeoutException ignored) {
							}
						}

						return false;

					}

					catch (InterruptedException interrupted) {
						Thread.currentThread().interrupt();
						return false;
					}

					catch (ExecutionException execution) {
						// An exception thrown inside the worker arrives as ExecutionException and
						// is reported as false.
						return false;
					}

					finally {
						// If the worker is still running, the listener on sinkRef is cancelled
						// first, and then the worker is interrupted through cancel(true).
						if (!handle.isDone()) {
							cancel.cancel();
							handle.cancel(true);
						}

					}

				}

			return false;
		}

		default: {
			File journalDir = (File) this.firstArg;
			String command = (String) this.secondArg;
			String id = (String) this.thirdArg;
			File cancelFile = (File) this.fourthArg;
			ComposableFunctions functions;
			try {
				functions = Helpers.loadFunctions();
			} catch (Exception ignored) {
				// Any failure to load the functions is reported as UNSUPPORTED.
				return new Result5(Status.UNSUPPORTED, null, 6);
			}

			String configHash = functions.firmware;
			OverrideStore stack = (OverrideStore) functions.overrides;
			CancelListener cleanup = new CancelListener(journalDir, 24);
			ActionHandler2 hook = new ActionHandler2(15);
			JournalStore journal = new JournalStore();
			journal.key = configHash;
			journal.source = stack;
			journal.before = hook;
			journal.after = cleanup;
			// The store's own fields hold the firmware hash, override source, hooks and an
			// AtomicFile at journalDir/journal. Records returned by read use these same fields for
			// the id, firmware hash, original value, target value and phase.
			journal.state = new AtomicFile(new File(journalDir, "journal"));
			Flag probe = new Flag(cancelFile, timeoutNanos);
			RollbackHandler rollback = new RollbackHandler(functions, journal, probe);

			switch (command) {
			case "restore": {
				JournalStore record;
				try {
					record = journal.read();
				} catch (Exception ignored) {
					return new Result5(Status.STORAGE_FAILED, null, 6);
				}

				// With no record there is nothing to restore, and this is reported as DRIFT.
				if (record == null) {
					return new Result5(Status.DRIFT, null, 6);
				}

				Object target = record.after;
				Object original = record.before;
				// A non-null result from require ends the command with that result unchanged.
				Result5 result = rollback.require(record, id);
				if (result != null) {
					return result;
				}

				// When the value is already back at the original, only the journal is marked
				// RESTORED.
				if (functions.currentValue().equals(original)) {
					if (!rollback.write(record.withPhase(Phase.RESTORED))) {
						return new Result5(Status.RECOVERY_REQUIRED, id, true);
					}
					return new Result5(Status.RESTORED, id, 4);
				} else if (!functions.currentValue().equals(target)) {
					return new Result5(Status.DRIFT, id, true);
				} else if (!rollback.write(record.withPhase(Phase.PENDING))) {
					return new Result5(Status.STORAGE_FAILED, id, true);
				}

				// After the PENDING write, require, the live value and cancellation are all
				// checked again before the value is touched.
				result = rollback.require(record.withPhase(Phase.PENDING), id);
				if (result != null) {
					return result;
				} else if (!functions.currentValue().equals(target)) {
					return new Result5(Status.DRIFT, id, true);
				} else if ((Boolean) probe.provide()) {
					return new Result5(Status.CANCELLED, id, true);
				}

				try {
					// A failing setValue is ignored because the read-back below decides the
					// outcome.
					functions.setValue(original);
				} catch (Exception ignored) {
				}

				if (functions.currentValue().equals(original) && rollback.write(record.withPhase(Phase.RESTORED))) {
					return new Result5(Status.RESTORED, id, 4);
				}
				return new Result5(Status.RECOVERY_REQUIRED, id, true);
			}

			case "check": {
				// check honours cancellation before it reads anything.
				if ((Boolean) probe.provide()) {
					return new Result5(Status.CANCELLED, null, 6);
				}

				JournalStore record;
				try {
					record = journal.read();
				} catch (Exception ignored) {
					return new Result5(Status.STORAGE_FAILED, null, 6);
				}

				if (record != null) {
					String recordId = (String) record.key;
					// A PENDING or APPLIED record means a change may be in place: a different
					// firmware hash gives FIRMWARE_CHANGED, and otherwise the live value decides
					// between APPLIED and RECOVERY_REQUIRED. PREPARED and RESTORED records fall
					// through to a fresh check.
					if (ArrayHelpers.listOf(new Phase[]{Phase.PENDING, Phase.APPLIED}).contains((Phase) record.state)) {
						if (!((String) record.source).equals(configHash)) {
							return new Result5(Status.FIRMWARE_CHANGED, recordId, true);
						}

						Status status = !functions.currentValue().equals(record.after) ? Status.RECOVERY_REQUIRED : Status.APPLIED;
						return new Result5(status, recordId, true);
					}
				}

				Object current = functions.currentValue();
				Object computed = null;
				try {
					computed = functions.compute(current);
				} catch (Exception ignored) {
				}

				// A compute failure leaves computed null and counts as UNSUPPORTED; a target equal
				// to the current value needs no change.
				if (computed == null) {
					return new Result5(Status.UNSUPPORTED, null, 6);
				} else if (computed.equals(current)) {
					return new Result5(Status.ALREADY_PRESENT, null, 6);
				}

				String newId = UUID.randomUUID().toString();
				// Each successful check writes a new PREPARED record under a fresh UUID and
				// returns that id with READY.
				if (!rollback.write(new JournalStore(newId, configHash, current, computed, Phase.PREPARED))) {
					return new Result5(Status.STORAGE_FAILED, null, 6);
				}
				return new Result5(Status.READY, newId, 4);
			}

			case "apply": {
				JournalStore record;
				try {
					record = journal.read();
				} catch (Exception ignored) {
					return new Result5(Status.STORAGE_FAILED, null, 6);
				}

				if (record == null) {
					return new Result5(Status.DRIFT, null, 6);
				}

				String recordId = (String) record.key;
				Object target = record.after;
				Object original = record.before;
				Result5 result = rollback.require(record, id);
				if (result != null) {
					return result;
				}

				// apply accepts only a PREPARED record whose original value still equals the live
				// value.
				if ((Phase) record.state != Phase.PREPARED || !functions.currentValue().equals(original)) {
					return new Result5(Status.DRIFT, id, true);
				}

				boolean matches = false;
				try {
					// The target is recomputed from the original and must match the stored one; a
					// mismatch or an exception gives UNSUPPORTED.
					matches = Helpers.areEqual(functions.compute(original), target);
				} catch (Exception ignored) {
				}

				if (!matches) {
					return new Result5(Status.UNSUPPORTED, id, 4);
				} else if (!rollback.write(record.withPhase(Phase.PENDING))) {
					return new Result5(Status.STORAGE_FAILED, id, 4);
				}

				result = rollback.require(record.withPhase(Phase.PENDING), id);
				if (result != null) {
					return result;
				} else if (!functions.currentValue().equals(original)) {
					return new Result5(Status.DRIFT, id, true);
				} else if ((Boolean) probe.provide()) {
					return new Result5(Status.CANCELLED, id, true);
				}

				// A failed or throwing setValue, a value that does not read back as the target, or
				// a cancellation all fall through to the rollback below.
				applied: {
					boolean reached;
					try {
						if (!functions.setValue(target)) {
							break applied;
						}
						reached = functions.currentValue().equals(target);
					} catch (Exception ignored) {
						break applied;
					}

					if (reached && !(Boolean) probe.provide()) {
						// APPLIED is written only after the value reads back as the target and no
						// cancellation has arrived.
						if (!rollback.write(record.withPhase(Phase.APPLIED))) {
							return new Result5(Status.RECOVERY_REQUIRED, id, true);
						}
						return new Result5(Status.APPLIED, id, true);
					}
				}

				// Applying failed or was cancelled: put the original value back
				try {
					Object current = functions.currentValue();
					if (!current.equals(original)) {
						// The original is put back only when the live value is still the target,
						// the functions report themselves restorable, and the firmware hash
						// matches the record; any other state gives RECOVERY_REQUIRED.
						if (!current.equals(target) || !Helpers.areEqual(functions.isRestorable(), Boolean.TRUE)
								|| !configHash.equals((String) record.source)) {
							return new Result5(Status.RECOVERY_REQUIRED, recordId, true);
						}
						functions.setValue(original);
					}

					if (!functions.currentValue().equals(original)) {
						return new Result5(Status.RECOVERY_REQUIRED, recordId, true);
					} else if (!rollback.write(record.withPhase(Phase.RESTORED))) {
						return new Result5(Status.RECOVERY_REQUIRED, recordId, true);
					}
					// FAILED_ROLLED_BACK means the value reads back as the original and the
					// journal now says RESTORED.
					return new Result5(Status.FAILED_ROLLED_BACK, recordId, 4);
				} catch (Exception ignored) {
					return new Result5(Status.RECOVERY_REQUIRED, recordId, true);
				}
			}

			default:
				break;
			}

			// Any command other than restore, check or apply reaches this point and returns null.
			Logger.unreachable();
			return null;
		}
		}
	}
	
	/**
	 * General constructor used for any variant; what each slot means depends on taskId, as the
	 * casts in provide show.
	 */
	public DeviceDecoupleTask(Object first, Object second, Object third, Object fourth, long timeoutNanos, int taskId) {
		this.taskId = taskId;
		this.firstArg = first;
		this.secondArg = second;
		this.thirdArg = third;
		this.fourthArg = fourth;
		this.timeoutNanos = timeoutNanos;
	}
}

/*
 * Runs one of two jobs against a WorkerClient, each guarded by the generation captured at
 * construction: kind 0 sends a heartbeat ping, and any other kind sends the worker's pending apply
 * request. Both act only while the worker's current generation equals the captured one and its
 * status is ACTIVE, so a task queued before a generation change does nothing or cancels its
 * request. Failures go to reportFailure tagged with the captured generation.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class GenerationTask implements Runnable {
   public final int kind;
   public final WorkerClient worker;
   public final long generation;

   public GenerationTask(WorkerClient worker, long generation, int kind) {
      this.kind = kind;
      this.worker = worker;
      this.generation = generation;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            WorkerClient pingWorker = this.worker;
            long pingGeneration = this.generation;
            // A stale generation or a worker that is not ACTIVE drops the heartbeat silently. Any
            // reply other than ready counts as a failure.
            if (pingWorker.generation.get() == pingGeneration && pingWorker.status.phase == ConnectionState.ACTIVE) {
               try {
                  if (!ObjectEquality.areEqual(pingWorker.sendCommand(5000, "ping"), "ready")) {
                     pingWorker.reportFailure(pingGeneration, "worker-heartbeat-failed");
                  }
               } catch (Throwable e) {
                  pingWorker.reportFailure(pingGeneration, "worker-heartbeat-exception:".concat(e.getClass().getSimpleName()));
               }
            }
            break;
         default:
            WorkerClient applyWorker = this.worker;
            long applyGeneration = this.generation;
            Pending pending = applyWorker.pending;
            if (pending != null) {
               // The pending request is cleared before it is cancelled or sent, so a later task
               // does not pick up the same request again.
               if (pending.generation != applyGeneration || applyGeneration != applyWorker.generation.get() || applyWorker.status.phase != ConnectionState.ACTIVE) {
                  applyWorker.pending = null;
                  pending.future.completeExceptionally(new CancellationException("stale-generation"));
                  return;
               }

               applyWorker.pending = null;
               String applied;
               long currentGeneration;
               try {
                  // Example: area 2, color 255 and brightness 80 give the command "apply 2 255
                  // 80".
                  String command = "apply " + pending.area + " " + pending.color + " " + pending.brightness;
                  String reply = applyWorker.sendCommand(5000, command);
                  if (reply == null) {
                     throw new IllegalStateException("worker-apply-failed");
                  }

                  String matched = null;
                  // Only a reply starting with applied= is accepted, and the text after that
                  // prefix is what parseResult reads later.
                  if (TextUtilsKt.startsWith(reply, "applied=", false)) {
                     matched = reply;
                  }

                  if (matched == null) {
                     throw new IllegalStateException("worker-apply-failed");
                  }

                  applied = StringSearch.substringAfter(matched, "applied=");
                  applyWorker.lastApplyNanos = System.nanoTime();
                  // The generation is read again after the reply, so a change during the send
                  // cancels the future instead of completing it.
                  currentGeneration = applyWorker.generation.get();
               } catch (Throwable e) {
                  pending.future.completeExceptionally(e);
                  applyWorker.reportFailure(applyGeneration, WorkerClient.describeError(e));
                  break;
               }

               // Parsing runs in its own try, so a malformed applied value fails the future and is
               // reported like a send failure.
               try {
                  if (applyGeneration == currentGeneration) {
                     pending.future.complete(WorkerClient.parseResult(applied));
                  } else {
                     pending.future.completeExceptionally(new CancellationException("stale-generation"));
                  }
               } catch (Throwable e) {
                  pending.future.completeExceptionally(e);
                  applyWorker.reportFailure(applyGeneration, WorkerClient.describeError(e));
               }
            }

            return;
      }
   }
}

/*
 * Runs one of the two threads that serve a VideoDecoder, picked by mode. Mode 0 is the control
 * loop: it polls the decoder's frame queue, applies configs, frames, surface changes and recovery
 * requests, reports errors left by the output side, and on exit tears the decoder down. Any other
 * mode is the output loop: it borrows the current codec under the decoder's lock, dequeues a
 * decoded buffer outside the lock and hands it back for handling, storing failures in lastError
 * for the control loop. The two coordinate only through that lock and the shared codec,
 * outputCodec, lastError and running fields.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.Process;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class CodecWorker implements Runnable {
    public final int mode;
    public final VideoDecoder codecOwner;

    public CodecWorker(int mode, VideoDecoder videoDecoder) {
        this.mode = mode;
        this.codecOwner = videoDecoder;
    }

    // Mode 0 drains the input queue; any other mode pulls decoded output buffers.
    @Override
    public final void run() {
        int mode = this.mode;
        VideoDecoder videoDecoder = this.codecOwner;
        switch (mode) {
            case 0: {
                String stage = "drain";
                try {
                    // Runs until running turns false or the poll is interrupted; a Throwable
                    // escaping the per-message catches also ends it, through the teardown in the
                    // outer catch.
                    while (videoDecoder.running) {
                        FrameData frameData;
                        try {
                            // The 5 ms timeout keeps the loop turning when no input arrives, so
                            // output errors, inline draining, stats reports and retries still
                            // happen; on timeout frameData is null and no message branch runs.
                            frameData = (FrameData) ((LinkedBlockingQueue) videoDecoder.frameQueue.queue).poll(5, TimeUnit.MILLISECONDS);
                            Exception outputError = videoDecoder.lastError;
                            // An error the output thread left in lastError is cleared before being
                            // reported, so each one reaches onJobFailed once, under the stage name
                            // output.
                            if (outputError != null) {
                                videoDecoder.lastError = null;
                                videoDecoder.onJobFailed("output", outputError);
                            }
                        } catch (InterruptedException interrupted) {
                            break;
                        }
                        try {
                            if (frameData instanceof Config) {
                                videoDecoder.configure((Config) frameData);
                            } else if (frameData instanceof Frame2) {
                                BacklogStats backlog = videoDecoder.frameQueue.backlog();
                                // A frame is submitted when a retry is pending or the stall
                                // watchdog, given now, the frame's receive time and the backlog
                                // count and total, finds no stall; otherwise it is not submitted
                                // and recovery is requested instead.
                                if (videoDecoder.decodeGate.retryPending || !videoDecoder.stallWatchdog.isStalled(System.nanoTime(), ((Frame2) frameData).receivedNanos, backlog.count, backlog.total)) {
                                    videoDecoder.submitAccessUnit(((Frame2) frameData).nalus, ((Frame2) frameData).receivedNanos, videoDecoder.computeRenderTime((Frame2) frameData));
                                } else {
                                    videoDecoder.requestRecovery("video backlog kept growing or exceeded hard limit");
                                }
                            } else if (frameData instanceof SurfaceMessage) {
                                videoDecoder.setSurface(((SurfaceMessage) frameData).surface);
                            } else if (frameData instanceof SurfaceRequestMessage) {
                                videoDecoder.applySurfaceRequest(((SurfaceRequestMessage) frameData).request);
                            } else if (frameData instanceof RecoveryMessage) {
                                // Without a codec the recovery message is ignored; with one, the
                                // time is recorded and a keyframe is requested.
                                if (videoDecoder.codec != null) {
                                    videoDecoder.lastRecoveryNanos = System.nanoTime();
                                    videoDecoder.frameCallback.requestKeyframe();
                                }
                            } else if (frameData instanceof OverflowMessage) {
                                videoDecoder.requestRecovery("video queue overflow");
                            } else if (frameData != null) {
                                // An unknown non-null message type is an error, caught below and
                                // reported under its class name while the loop continues.
                                throw new UnmatchedCaseException();
                            }
                            // With no separate output thread this loop also drains decoded output
                            // after each message or timeout.
                            if (videoDecoder.outputThread == null) {
                                MediaCodec mediaCodec = videoDecoder.codec;
                                if (mediaCodec != null) {
                                    videoDecoder.drainOutput(mediaCodec);
                                }
                            }
                            String report = videoDecoder.stats.takeReport();
                            if (report != null) {
                                videoDecoder.logger.log(report);
                            }
                            // A pending retry is only requested once both a configuration and a
                            // surface are known.
                            if (videoDecoder.decodeGate.retryPending && videoDecoder.lastConfig != null && videoDecoder.surface != null) {
                                videoDecoder.requestRetry();
                            }
                        } catch (Exception e) {
                            // Ordinary exceptions are reported under the message class name, or
                            // drain when there was no message, and the loop goes on.
                            videoDecoder.onJobFailed(frameData != null ? frameData.getClass().getSimpleName() : "drain", e);
                        } catch (LinkageError e) {
                            // A LinkageError is reported only while still running, then rethrown;
                            // that ends the loop and passes through the teardown in the outer
                            // catch.
                            if (videoDecoder.running) {
                                videoDecoder.reportFailure("stage=" + (frameData != null ? frameData.getClass().getSimpleName() : stage), e);
                            }
                            throw e;
                        }
                    }
                } catch (Throwable th) {
                    // Teardown on an escaping Throwable repeats the normal exit steps below, then
                    // rethrows it.
                    videoDecoder.running = false;
                    videoDecoder.releaseCodec();
                    Thread thread = videoDecoder.outputThread;
                    if (thread != null) {
                        thread.interrupt();
                        VideoDecoder.joinWithTimeout(thread);
                    }
                    ConnectSocket connectSocket = videoDecoder.parkedSurface;
                    if (connectSocket != null) {
                        connectSocket.release();
                    }
                    videoDecoder.parkedSurface = null;
                    ArrayList pending = videoDecoder.frameQueue.drainAll();
                    SurfaceState surfaceState = SurfaceState.RELEASED;
                    Iterator it = pending.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        SurfaceRequestMessage requestMessage;
                        if (!(next instanceof SurfaceRequestMessage)) {
                            requestMessage = null;
                        } else {
                            requestMessage = (SurfaceRequestMessage) next;
                        }
                        if (requestMessage != null) {
                            requestMessage.request.complete(surfaceState);
                        }
                    }
                    try {
                        videoDecoder.decodeClock.invoke(videoDecoder);
                    } catch (Throwable ignored) {
                    }
                    throw th;
                }
                // Normal exit: running is cleared first so the output loop stops, then the codec
                // is released before the output thread is interrupted and joined through
                // joinWithTimeout.
                videoDecoder.running = false;
                videoDecoder.releaseCodec();
                Thread thread = videoDecoder.outputThread;
                if (thread != null) {
                    thread.interrupt();
                    VideoDecoder.joinWithTimeout(thread);
                }
                ConnectSocket connectSocket = videoDecoder.parkedSurface;
                if (connectSocket != null) {
                    connectSocket.release();
                }
                videoDecoder.parkedSurface = null;
                // Messages still queued are discarded, except surface requests, which are
                // completed with RELEASED so no waiter on them is left without an answer.
                ArrayList pending = videoDecoder.frameQueue.drainAll();
                SurfaceState surfaceState = SurfaceState.RELEASED;
                Iterator it = pending.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    SurfaceRequestMessage requestMessage;
                    if (!(next instanceof SurfaceRequestMessage)) {
                        requestMessage = null;
                    } else {
                        requestMessage = (SurfaceRequestMessage) next;
                    }
                    if (requestMessage != null) {
                        requestMessage.request.complete(surfaceState);
                    }
                }
                try {
                    // A failure in decodeClock is ignored so teardown always finishes.
                    videoDecoder.decodeClock.invoke(videoDecoder);
                    return;
                } catch (Throwable ignored) {
                    return;
                }
            }
            default: {
                try {
                    // Raises this output thread's priority to -4; if that is refused the loop
                    // simply runs at its current priority.
                    Process.setThreadPriority(-4);
                } catch (Throwable ignored) {
                }
                // One BufferInfo is reused for every dequeue; each dequeue overwrites it, and it
                // is passed to handleCodecOutput before the next one starts.
                MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
                while (videoDecoder.running) {
                    MediaCodec currentCodec = null;
                    synchronized (videoDecoder.lock) {
                        MediaCodec activeCodec = videoDecoder.codec;
                        // With no codec, or an error the control loop has not reported yet, the
                        // thread waits up to 10 ms on the lock and checks again; an interrupt, as
                        // sent during teardown, ends it.
                        if (activeCodec == null || videoDecoder.lastError != null) {
                            try {
                                videoDecoder.lock.wait(10);
                            } catch (InterruptedException interrupted) {
                                return;
                            }
                        } else {
                            // outputCodec marks the codec as in use by a dequeue running outside
                            // the lock; it is cleared, with notifyAll, as soon as the dequeue
                            // returns.
                            videoDecoder.outputCodec = activeCodec;
                            currentCodec = activeCodec;
                        }
                    }
                    if (currentCodec != null) {
                        Exception failure;
                        int bufferIndex = -1;
                        try {
                            // Blocks up to 10,000 microseconds, that is 10 ms, without holding the
                            // lock, so the control loop can take the lock meanwhile.
                            bufferIndex = currentCodec.dequeueOutputBuffer(bufferInfo, 10000);
                            failure = null;
                        } catch (Exception e) {
                            failure = e;
                        }
                        synchronized (videoDecoder.lock) {
                            videoDecoder.outputCodec = null;
                            videoDecoder.lock.notifyAll();
                            // The result is used only if the codec was not replaced during the
                            // dequeue; otherwise the buffer index and any failure are dropped.
                            if (videoDecoder.codec == currentCodec) {
                                try {
                                    if (failure == null) {
                                        videoDecoder.handleCodecOutput(currentCodec, bufferIndex, bufferInfo);
                                    } else {
                                        // A dequeue failure is rethrown here so it takes the same
                                        // path as a failure in handling.
                                        throw failure;
                                    }
                                } catch (Exception e) {
                                    // Errors are kept only while running; the control loop reports
                                    // them, and until it does, the check above keeps this thread
                                    // waiting.
                                    if (videoDecoder.running) {
                                        videoDecoder.lastError = e;
                                    }
                                }
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}

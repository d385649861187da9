/*
 * Decides, for each decoded video frame, which numeric release action the caller should take. It
 * compares the frame's presentation time with the playback position, corrected by the wall clock
 * and playback speed. The renderer's releaseOutputBuffer is consulted first, and a true result
 * always yields 4. setJoiningStarted opens a join window that isWaitingForJoin reports on until
 * its deadline passes. FrameTimingHelper is shared state: enable creates its vsync sampler once,
 * and decideFrameRelease uses it to smooth release times against an anchor frame and then snap
 * them to vsync.
 */
package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.SystemClock;
import android.view.Choreographer;
import android.view.Surface;

public final class FrameReleaseControl {

    /**
     * Asked first whether it will take the frame itself; a true return ends the decision with code
     * 4.
     */
    public final Codec frameRenderer;

    public final FrameTimingHelper frameTimingHelper;
    /**
     * Length of the join window in milliseconds; zero or less makes setJoiningStarted clear the
     * deadline instead of setting one.
     */
    public final long allowedJoiningTimeMs;

    public boolean started;
    public boolean hasSurface;

    /**
     * Mode 0 to 3, read by shouldWaitForFrame and isWaitingForJoin. setReleaseMode maps input 0 to
     * 1 and 1 to 0, while input 2 and setOutputSurface only cap the current value.
     */
    public int releaseMode;
    /**
     * Set when a frame gets code 5 while there is no surface; setOutputSurface clears it.
     */
    public boolean droppedFrame;
    /**
     * Position recorded at the first decision after enable; the value -9223372036854775807L is
     * used throughout as the unset marker.
     */
    public long previousFrameTime;
    public boolean joiningStart;
    /**
     * elapsedRealtime in milliseconds at which the join window closes, or the unset marker when no
     * window is open.
     */
    public long joiningDeadlineMs;
    public float playbackSpeed;
    public HandlerFactory clock;
    /**
     * Despite the name this holds microseconds (msToUs of elapsedRealtime), compared in mode 3
     * against a 100_000 us threshold.
     */
    public long startElapsedMs;

    public FrameReleaseControl(Context context, Codec frameRenderer, long allowedJoiningTimeMs) {
        this.frameRenderer = frameRenderer;
        this.allowedJoiningTimeMs = allowedJoiningTimeMs;
        frameTimingHelper = new FrameTimingHelper(context);
        releaseMode = 0;
        // Both start unset, so the first started decision records a position and no join window is
        // active.
        previousFrameTime = -9223372036854775807L;
        joiningDeadlineMs = -9223372036854775807L;
        playbackSpeed = 1.0f;
        clock = HandlerFactory.INSTANCE;
    }

    /**
     * At the last frame, mode 3 or a surfaceless drop returns true and closes the window.
     * Otherwise it returns true only while elapsedRealtime is before the deadline, and clears the
     * deadline once it is reached.
     */
    public boolean isWaitingForJoin(boolean isAtLastFrame) {
        if (isAtLastFrame && (releaseMode == 3
                                      || (droppedFrame && !hasSurface))) {
            joiningDeadlineMs = -9223372036854775807L;
            return true;
        }
        if (joiningDeadlineMs == -9223372036854775807L) {
            return false;
        }
        long nowElapsedMs = SystemClock.elapsedRealtime();
        if (nowElapsedMs < joiningDeadlineMs) {
            return true;
        } else {
            joiningDeadlineMs = -9223372036854775807L;
            return false;
        }
    }

    /**
     * Example: allowedJoiningTimeMs 500 at elapsedRealtime 10_000 sets a deadline of 10_500. The
     * flag kept in joiningStart later decides whether an open window counts as a future item.
     */
    public void setJoiningStarted(boolean waitingForJoin) {
        this.joiningStart = waitingForJoin;
        joiningDeadlineMs = allowedJoiningTimeMs > 0
                ? (SystemClock.elapsedRealtime() + allowedJoiningTimeMs)
                : -9223372036854775807L;
    }

    public int decideFrameRelease(
            long framePresentationTimeUs,
            long positionUs,
            long elapsedRealtimeUs,
            long outputStreamStartPositionUs,
            boolean isLastOutputInCurrentStream,
            boolean isLastOutputInReadingStream,
            long earlierItemFramePresentationTimeUs,
            long currentItemIndex,
            FrameInfo framePresentationInfo) {
        // Both outputs start unset; releaseTimeNs stays unset on every return before the smoothing
        // block.
        framePresentationInfo.earlyUs = -9223372036854775807L;
        framePresentationInfo.releaseTimeNs = -9223372036854775807L;

        // Only the first started call records a position; later calls compare against it to see
        // whether playback has moved.
        if (started && previousFrameTime == -9223372036854775807L) {
            previousFrameTime = positionUs;
        }
        // Example: frame 1_100_000 us, position 1_000_000 us, speed 2.0 gives 50_000 us early; if
        // 8_000 us have passed since elapsedRealtimeUs was sampled, this becomes 42_000.
        long earlyUs = (long) ((framePresentationTimeUs - positionUs) / (double) playbackSpeed);
        if (started) {
            earlyUs -= (MediaUtil.msToUs(SystemClock.elapsedRealtime()) - elapsedRealtimeUs);
        }
        // 把实时时钟换算成帧时钟（毫秒到微秒的转换
        framePresentationInfo.earlyUs = earlyUs;
        //计算这一帧“离应该显示还有多久”，再用实时时钟校正，得到帧时钟下的延迟时间
        //负值= 迟了；正值= 早到了多长时间

        if (isLastOutputInCurrentStream && !isLastOutputInReadingStream) {
            // The current stream has ended but the reading stream has not, so this frame gets 3
            // before any surface or timing check.
            return 3;
        }
        // Without a surface the renderer decides. If it declines, a started frame less than 30 ms
        // early gets 3; otherwise droppedFrame is set and the result is 5.
        if (!hasSurface) {
            if (!frameRenderer.releaseOutputBuffer(
                    earlyUs, positionUs, isLastOutputInReadingStream, true)) {
                if (started && framePresentationInfo.earlyUs < 30_000) {
                    return 3;
                } else {
                    droppedFrame = true;
                    return 5;
                }
            }
            return 4;
        }

        // The mode check is skipped while a join window is open for a pending item (deadline set,
        // joiningStart false); otherwise shouldWaitForFrame decides whether to return 0.
        boolean waitForJoin =
                !(joiningDeadlineMs != -9223372036854775807L && !joiningStart)
                        && shouldWaitForFrame(
                earlyUs,
                positionUs,
                outputStreamStartPositionUs);
        if (waitForJoin) {
            return 0;
        }
        // The same condition is passed to the renderer and decides between 3 and 2 for late
        // frames.
        boolean isFutureItem = joiningDeadlineMs != -9223372036854775807L && !joiningStart;
        // Timing runs only once the position differs from the first recorded one; until then every
        // frame here falls through to 5.
        if (started && positionUs != previousFrameTime) {
            long nowNs = System.nanoTime();
            // Example: earlyUs 42_000 gives a raw release time 42_000_000 ns after now.
            long releaseTimeNs = framePresentationInfo.earlyUs * 1000L + nowNs;

            // 按帧率平滑释放时间
            FrameTimingHelper helper = frameTimingHelper;
            long lastPresentationTimeUs = helper.lastFramePresentationTimeUs;
            // A new presentation time makes the last recorded frame the anchor and saves the
            // current vsync offset; repeating the same time keeps the old anchor.
            if (framePresentationTimeUs != lastPresentationTimeUs) {
                helper.anchorFrameIndex = helper.lastFrameIndex;
                helper.anchorReleaseTimeNs = helper.lastReleaseTimeNs;
                helper.anchorFramePresentationTimeUs = lastPresentationTimeUs;
                helper.previousVsyncOffsetNs = helper.vsyncOffsetNs;
            }
            long anchorFrameIndex = helper.anchorFrameIndex;
            // An anchor index of -1 skips smoothing and keeps the raw release time.
            if (anchorFrameIndex != -1L) {
                float elapsedNs;
                // Example without a per-item duration: anchor at 1_000_000 us and frame at
                // 1_033_333 us at speed 1 give a candidate 33_333_000 ns after the anchor's
                // release time.
                if (earlierItemFramePresentationTimeUs != -9223372036854775807L) {
                    elapsedNs = (currentItemIndex - anchorFrameIndex) * earlierItemFramePresentationTimeUs;
                } else {
                    elapsedNs = (framePresentationTimeUs - helper.anchorFramePresentationTimeUs) * 1000L;
                }
                long candidateReleaseTimeNs = helper.anchorReleaseTimeNs + (long) (elapsedNs / helper.playbackSpeed);
                // A candidate within 20 ms of the raw time replaces it; a larger gap calls
                // helper.reset and the raw time is kept.
                if (Math.abs(releaseTimeNs - candidateReleaseTimeNs) <= 20000000L) {
                    releaseTimeNs = candidateReleaseTimeNs;
                } else {
                    helper.reset();
                }
            }
            // This frame becomes the latest record, so the next distinct presentation time anchors
            // to it.
            helper.lastFrameIndex = currentItemIndex;
            helper.lastReleaseTimeNs = releaseTimeNs;
            helper.lastFramePresentationTimeUs = framePresentationTimeUs;

            // 对齐到 vsync
            VsyncSampler sampler = helper.vsyncSampler;
            if (sampler != null) {
                long vsyncTimeNs = sampler.sampledVsyncTimeNs;
                long vsyncDurationNs = helper.vsyncSampler.vsyncDurationNs;
                if (vsyncTimeNs != -9223372036854775807L && vsyncDurationNs != -9223372036854775807L) {
                    // Truncating division puts nextVsyncNs on the vsync grid, and the branch below
                    // adjusts it so that previousVsyncNs < releaseTimeNs <= nextVsyncNs.
                    long nextVsyncNs = (releaseTimeNs - vsyncTimeNs) / vsyncDurationNs * vsyncDurationNs + vsyncTimeNs;
                    long previousVsyncNs;
                    if (releaseTimeNs <= nextVsyncNs) {
                        previousVsyncNs = nextVsyncNs - vsyncDurationNs;
                    } else {
                        previousVsyncNs = nextVsyncNs;
                        nextVsyncNs += vsyncDurationNs;
                    }
                    long toNextNs = nextVsyncNs - releaseTimeNs;
                    long fromPreviousNs = releaseTimeNs - previousVsyncNs;
                    long gapNs = Math.abs(toNextNs - fromPreviousNs);
                    long offsetNs;
                    // Near the midpoint between two vsyncs, an offset of up to a quarter period
                    // biases the choice toward the nearer vsync and keeps it over later frames, so
                    // the choice does not flip. Between a quarter and half a period the offset is
                    // zero; farther from the midpoint the previous offset is kept.
                    if (gapNs < vsyncDurationNs / 2L) {
                        long quarterNs = vsyncDurationNs / 4L;
                        if (gapNs < quarterNs) {
                            offsetNs = helper.previousVsyncOffsetNs;
                            if (offsetNs != 0L) {
                                helper.vsyncOffsetNs = offsetNs;
                            } else {
                                if (toNextNs < fromPreviousNs) {
                                    quarterNs = -quarterNs;
                                }
                                helper.vsyncOffsetNs = quarterNs;
                                offsetNs = quarterNs;
                            }
                        } else {
                            offsetNs = 0L;
                            helper.vsyncOffsetNs = 0L;
                        }
                    } else {
                        offsetNs = helper.previousVsyncOffsetNs;
                        helper.vsyncOffsetNs = offsetNs;
                    }
                    // Example: vsync at 0, period 16_666_666, release 40_000_000 with no prior
                    // offset picks 33_333_332 (offset +4_166_666), minus 80% of a period
                    // (13_333_332), giving 20_000_000.
                    releaseTimeNs = (toNextNs + offsetNs >= fromPreviousNs ? previousVsyncNs : nextVsyncNs)
                            - vsyncDurationNs * 80L / 100L;
                }
            }

            framePresentationInfo.releaseTimeNs = releaseTimeNs;
            // earlyUs is recomputed from the snapped time so the renderer and the thresholds below
            // see the final schedule.
            earlyUs = (releaseTimeNs - nowNs) / 1000;
            framePresentationInfo.earlyUs = earlyUs;
            if (frameRenderer.releaseOutputBuffer(
                    earlyUs, positionUs, isLastOutputInReadingStream, isFutureItem)) {
                return 4;
            }
            // Example: earlyUs -40_000 that is not the last output returns 3 for a future item,
            // else 2.
            if (earlyUs < -30_000 && !isLastOutputInReadingStream) {
                return isFutureItem ? 3 : 2;
            }
            // Up to 50 ms early returns 1; anything earlier falls through to 5.
            if (earlyUs <= 50_000) {
                return 1;
            }
        }
        return 5;
    }

    /**
     * Mode 0 waits once started, mode 1 always, and mode 2 once the position reaches the stream
     * start. Mode 3 needs started, a moved position, a frame more than 30 ms late and more than
     * 100_000 us since enable. Any other mode calls ErrorReporter.fail and then waits.
     */
    private boolean shouldWaitForFrame(
            long earlyUs,
            long positionUs,
            long outputStreamStartPositionUs) {
        switch (releaseMode) {
            case 0:
                return started;
            case 1:
                return true;
            case 2:
                return positionUs >= outputStreamStartPositionUs;
            case 3:
                long newClockTimeUs = MediaUtil.msToUs(SystemClock.elapsedRealtime());
                boolean isPositionAdvancing = previousFrameTime != -9223372036854775807L
                        && previousFrameTime != positionUs;
                return started
                               && isPositionAdvancing
                               && earlyUs < -30_000
                               && newClockTimeUs - startElapsedMs > 100_000;
            default:
                ErrorReporter.fail();
                // 未知模式按等待处理
                return true;
        }
    }

    /**
     * Speed must be positive. An unchanged value returns before the surface frame rate is updated
     * again, and the helper keeps its own copy because smoothing divides by it.
     */
    public void setPlaybackSpeed(float playbackSpeed) {
        AppUtils.checkArgument(playbackSpeed > 0);
        if (playbackSpeed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = playbackSpeed;
        FrameTimingHelper helper = frameTimingHelper;
        helper.playbackSpeed = playbackSpeed;
        helper.updateSurfaceFrameRate(false);
    }

    /**
     * Each call records the start time and resets the helper. The vsync sampler is created at most
     * once, even if it ends up null, and is started on every call when present.
     */
    public void enable() {
        started = true;
        startElapsedMs = MediaUtil.msToUs(SystemClock.elapsedRealtime());
        FrameTimingHelper helper = frameTimingHelper;
        helper.started = true;
        helper.reset();
        if (!helper.vsyncSamplerCreated) {
            DisplayManager displayManager = (DisplayManager) helper.context.getSystemService("display");
            VsyncSampler sampler = null;
            // The break leaves the sampler null when Choreographer.getInstance throws, just as
            // when no DisplayManager is available; choosing the API 33 variant depends on SDK_INT.
            createSampler:
            if (displayManager != null) {
                Choreographer choreographer;
                try {
                    choreographer = Choreographer.getInstance();
                } catch (RuntimeException e) {
                    MediaLog.warn("VideoFrameReleaseHelper", "Vsync sampling disabled due to platform error", e);
                    break createSampler;
                }
                sampler = Build.VERSION.SDK_INT >= 33
                        ? new VsyncSamplerApi33(choreographer, displayManager)
                        : new LegacyVsyncSampler(choreographer, displayManager);
            }
            helper.vsyncSampler = sampler;
            helper.vsyncSamplerCreated = true;
        }
        VsyncSampler activeSampler = helper.vsyncSampler;
        if (activeSampler != null) {
            activeSampler.start();
        }
        helper.updateSurfaceFrameRate(false);
    }

    /**
     * Input 0 stores mode 1, input 1 stores mode 0, and input 2 caps the mode at 2. Unknown input
     * calls fail and returns without resetting the helper.
     */
    public void setReleaseMode(int releaseMode) {
        switch (releaseMode) {
            case 0:
                this.releaseMode = 1;
                break;
            case 1:
                this.releaseMode = 0;
                break;
            case 2:
                this.releaseMode = Math.min(this.releaseMode, 2);
                break;
            default:
                ErrorReporter.fail();
                return;
        }
        frameTimingHelper.reset();
    }

    /**
     * The frame-rate hint is cleared from the old surface and applied to the new one only when the
     * surface object changes; modes 2 and 3 are capped to 1.
     */
    public void setOutputSurface(Surface outputSurface) {
        hasSurface = outputSurface != null;
        droppedFrame = false;
        FrameTimingHelper helper = frameTimingHelper;
        if (helper.surface != outputSurface) {
            helper.clearSurfaceFrameRate();
            helper.surface = outputSurface;
            helper.updateSurfaceFrameRate(true);
        }
        releaseMode = Math.min(releaseMode, 1);
    }
}

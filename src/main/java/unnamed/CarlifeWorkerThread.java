/*
 * Runs one of two background loops, picked by the constructor used: mode 0, built with an
 * AoaConnectManager, and mode 1, built with a SessionStats. In mode 0 it scans USB until a scan
 * reports a connection, with a growing backoff between failed scans. It then watches the session,
 * tears it down when the session ends or never starts, and scans again. In mode 1 it drains
 * decoded output from the SessionStats decoder and asks for a decoder reset when output keeps
 * failing. Both loops stop once the volatile running flag is cleared; generation means the
 * consecutive scan failure count in mode 0 and the owning decoder generation in mode 1.
 */
package unnamed;

import android.media.MediaCodec;
import android.os.SystemClock;

public final class CarlifeWorkerThread
        extends Thread {
    /**
     * Chooses the branch in run(): 0 takes the USB connect loop and any other value takes the
     * default display loop, so mode 1 lands in default.
     */
    public final int mode;
    /**
     * Holds an AoaConnectManager when mode is 0 and a SessionStats when mode is 1; run() casts it
     * to match the mode.
     */
    public final Object target;

    /**
     * Leaves running false here; run() sets it true itself before scanning, so a stop requested
     * before start() does not prevent the loop.
     */
    public CarlifeWorkerThread(AoaConnectManager aoaConnectManager) {
        this.mode = 0;
        this.target = aoaConnectManager;
        super();
        this.running = false;
        this.generation = 0;
        AppLog.debug("AOAConnectManager", "AOAConnectThread Created");
        this.setName("AOAConnectThread");
    }

    @Override
    public void run() {
        switch (this.mode) {
            default: {
                try {
                    // The loop also ends when the SessionStats decoder generation moves past the
                    // one this thread was created for, so an older display thread stops by itself
                    // after a decoder rebuild.
                    while (this.running && this.generation == ((SessionStats) this.target).decoderGeneration) {
                        try {
                            MediaCodec mediaCodec = ((SessionStats) this.target).decoder;
                            if (mediaCodec == null) {
                                AppLog.error("DecodeUtil", "[DEC] display gen=" + this.generation + " sees decoder == null -> exit");
                                break;
                            }
                            // The timeout is 10000 microseconds, which is 10 ms. The returned
                            // value, a buffer index or a negative status code, goes unchanged to
                            // processOutputBuffer, and any dequeue that does not throw clears the
                            // stall counter.
                            int n = mediaCodec.dequeueOutputBuffer(((SessionStats) this.target).bufferInfo, 10000L);
                            ((SessionStats) this.target).processOutputBuffer(mediaCodec, n);
                            ((SessionStats) this.target).stallCount = 0;
                        } catch (IllegalStateException illegalStateException) {
                            SessionStats SessionStats2 = (SessionStats) this.target;
                            // stallCount counts consecutive IllegalStateExceptions and is shared
                            // through SessionStats; each one costs a 250 ms sleep.
                            int n = SessionStats2.stallCount + 1;
                            SessionStats2.stallCount = n;
                            StringBuilder stringBuilder = new StringBuilder().append("[DEC] dequeueOutputBuffer IllegalStateException #").append(n).append(", decoder=");
                            Object object = ((SessionStats) this.target).decoder == null ? "null" : "alive";
                            AppLog.error("DecodeUtil", stringBuilder.append((String) object).append(", gen=").append(this.generation).append("/").append(((SessionStats) this.target).decoderGeneration).toString());
                            Thread.sleep(250L);
                            // A reset is requested only on the 8th consecutive failure while a
                            // decoder still exists. For example, n = 8 logs "output stuck for
                            // 2000ms", clears the counter and calls resetDecoder with this
                            // thread's generation.
                            if (n < 8 || ((SessionStats) this.target).decoder == null) continue;
                            AppLog.error("DecodeUtil", "[DEC] output stuck for " + n * 250 + "ms, request resetDecoder() from display thread");
                            ((SessionStats) this.target).stallCount = 0;
                            ((SessionStats) this.target).resetDecoder(this.generation);
                        }
                    }
                } catch (InterruptedException interruptedException) {
                    // An interrupt during the 250 ms sleep lands here, outside the while, so it
                    // ends the thread; running is left as it was.
                    interruptedException.printStackTrace();
                } catch (NullPointerException nullPointerException) {
                    nullPointerException.printStackTrace();
                    // Only this path clears running inside the class, so any later check of the
                    // flag also sees the thread as stopped.
                    this.running = false;
                }
                // Logging both generations shows the cause of exit: values that differ mean a
                // newer decoder replaced this one.
                AppLog.error("DecodeUtil", "[DEC] display thread exiting gen=" + this.generation + ", current=" + ((SessionStats) this.target).decoderGeneration);
                break;
            }
            case 0: {
                AoaConnectManager aoaConnectManager = (AoaConnectManager) this.target;
                this.running = true;
                // buildLogged is static on AoaConnectManager, so the build line is logged once for
                // all connect threads in the process.
                if (!AoaConnectManager.buildLogged) {
                    AoaConnectManager.buildLogged = true;
                    AppLog.traceError("AOAConnectManager", "[BUILD] carlife-vehicle aoa-connect-singleton+mic-usb+float-ball+mic-builder+mic-ref+mic-phone-ref+overlay-perm+float-hide-main+float-size+theme-diag+ui-text+float-size-link+custom-res+mic-merge-row+mic-mode4+settings-groups+ip-v4-desugar+strict-mode-wifi-v7+vector-png-api19+audio-reinit-backoff+wifi-reconnect-diag+display-diag+decode-rebuild-fix+sv-probe+dec-gate-log+avc-codec-pick+decoder-name-pref+ffmpeg-codec-guard+decoder-blacklist+configure-probe-consume+decision-log+surface-color-format+usb-list-all+always-use-usb+fuzzy-match+detach-rearm+detach-race-fix+session-flag-strict+teardown-on-session-lost+theme-watcher+audio-channel+layout-hdpi+ch-probe+ui-wording+usage-api21+hint-api4+card-ui+cat-nav2+macaron7+bar-tint+logip-direct+back-sel+dialog-macaron+cat-icon+key-row-size+key-card-grid+key-clear-anim+key-dup-guard+update-entry-off+about-qq+app-theme+black-theme+theme-reload+dlg-theme+float-pos-icon-scope+hide-word+a11y-confirm-E+destroy-trace+no-kill-on-cfg+proto-fail-block+scan-backoff+theme-recreate+boot-autolaunch+boot-delay-alarm+boot-receiver-exported+boot-app-create-fallback+a11y-first-guide+boot-a11y-hook+boot-follow-app+bandwidth-overlay+follow-app-standalone+follow-home-app+follow-dedupe-boot-fix+opt-list-hdpi+boot-delay-linkage+boot-master-switch+bandwidth-level+link-grade+grade-by-fps+gl-render-mode+mic-log-E+audio-port-ui+boot-launch-dlg+dlg-fix5+boot-master-sep+boot-3switch-dlg+audio-longpress-off+dlg-switch-ui+bcast-default-fix+ch-normalize+mic-ref-only+bcast-no-a11y+dlg-close-corner+dlg-list-fit+no-vr-channel+allow-key-dup-evict+back-key-mode+theme-mode-removed+drop-dead-channel-branches+channel-configurable+drop-vehicle-channel+restore-vehicle-channel+channel-test-dual-audio+channel-ui-2choices+debug-config-page+cfg-getter-align+cfg-list-clear+cfg-dump-log+cfg-pick-dialog+tap-gate-log+cfgtap-geo-log+cfg-override-type-fix+cfg-card-click-fix+mic-cut+ch-cut+tts-effective-info+snd-audit-E+snd-write-diag+pcm-level+tts-ch-number+mic-4mode+mic-sync+ch-pref-drop+ch-number-ui+mic-mode-info+ch-label-unify+audio-doc+rm-channel-ui+ch-text-simple+back-log+theme-float-ball+theme-state-proto+theme-judge-mode +theme-trim-v183+hardkey-scan-v184+hk-log+vol-local-v185+ctxfix+mute-fix+v186-norepeat+main0x1E+mutebase+resetbtn+defaults-clear+hexfix+v189-probe-buttons+rawfix+v190-thememode-info+v191-aspect-fit-crop+v192-aspect-request+v193-drop-aspect-modes+v195-float-drag-avoid+v196-logfloat-resize-save+v197-key-only+v198-log-dialog+v199-audioapi-ui+v200-audio-vol-follow+v201-volfollow-fix+v202-vol-step-1+v203-key-grid-wide+v204-vol-mute-default+v205-multi-keycode+v206-key-config-io+v207-key-probe+v211-media-btn-scan+v211-a11y-keydedup+v211-revert-secure-perm+req-aspect+drop-scale-mode+fit-16x9+send-trace+chan-20022100+hb-relax60+decoder-ui+debug-cat+dec-in-screen+debug-hidden+debug-back-settings+strip-cn-comments+channel-config+official-res-table+snap-request+drop-custom-res+vehicle-res-option+init-fr-not-zero+framerate-clamp-3-60+video-stall-watchdog+enc-reset-msg+output-stall-fix+fr-adapt-period2+res-13-profiles+res-legacy-migrate+res-exact-request+device-class-cap+low-end-start-fr24+res-downgrade-adapt+delay-stat-consumer+init-done-size-guard+no-a11y-first-guide+render-switch-surf-owner+dec5fix-frame30+first-frame-exit+spspps-keep+stall-watchdog+tex-destroy-pause+gl-surface-lifecycle+a11y-scan-cooldown+dec-rebuild-dedup+kitkat-blackscreen+kitkat-resume-fix+display-dequeue-block+single-key-bind+back-key-local+back-two-stage+dec-ready-reset+gl-resume-rebind+rebind-dedup+keyframe-after-rebuild+encoder-reinit-on-rebind+keep-decode-in-background+surfaceview-drop-on-background+out-delta-log+api17-sparsearray+adaptive-res+adaptive-default-on+wlan-direct+direct-debug-preset+p2p-nobuilder-fallback+p2p-directcfg-creategroup+p2p-groupfail-guard+p2p-client-join+bt-3way-le-scanner+xm13-preset+ble-scan-fix+perm-card+no-giveup-wait+permcard-click-fix+firstrun-perm-guide+perm-auto-grant+client-auto-role+cause-deep-log+perm-autogrant-verify+perm-selfcheck-log+perm-waiter-p2p+connect-deviceAddress+connect-debounce+reason-name+bt-negotiate-responder+bt-bonded-picker+bt-perm-hardening+logexport-coverage+bt-miss-backoff+fix-payloadsize-semantics+direct-wire-codec-12byte+fix-channel-branch+device-capability-panel+caps-category+codec-hotspot-aoa-caps+night-theme+caps-rename+day-default+codec-api19-fallback+black-text+android4-9-compat+codec-no-getMediaType+nav-rename+codec-dedup-compact+carplay-style-nav+skip-category-page+firstshow-fallback+nav-mono-icons+detail-carplay-restyle+debug-page-mono-icons+fix-icon-hide-and-font-scale+remove-grid-layout+hide-direct-home+direct-hard-gate+hide-caps-direct @20261009-1820");
                }
                AppLog.debug("AOAConnectManager", "Begin to connect carlife by AOA");
                AoaController aoaController = AoaController.getInstance();
                // Both controller counters are cleared before the first scan, so each new connect
                // thread starts counting from zero.
                aoaController.attemptCount = 0;
                aoaController.failureCount = 0;
                try {
                    // An interrupt during this initial 250 ms delay ends the thread before any
                    // scan.
                    Thread.sleep(250L);
                } catch (InterruptedException interruptedException) {
                    AppLog.debug("AOAConnectManager", "aoa connect thread sleep interrupted");
                    return;
                }
                try {
                    while (this.running) {
                        AppLog.infoLog("AOAConnectManager", "[t=" + SystemClock.elapsedRealtime() + "] [DBG-scan] call scanUsbDevices");
                        if (AoaController.getInstance().scanUsbDevices()) {
                            // The scan call can take time, so running is checked again here; a
                            // stop requested during the scan exits without entering the monitor.
                            if (!this.running) {
                                AppLog.traceError("AOAConnectManager", "[AOA-THREAD] cancelled during scan, exit (no connect)");
                                return;
                            }
                            // The scan succeeded, so the failure counter is cleared and the next
                            // failed scan uses the first backoff slot.
                            this.generation = 0;
                            AppLog.traceError("AOAConnectManager", "[t=" + SystemClock.elapsedRealtime() + "] [DBG-scan] scanUsbDevices TRUE -> connected, enter monitor");
                            long l = SystemClock.elapsedRealtime();
                            // n2 latches to 1 the first time sessionActive is seen and never
                            // returns to 0, so a later drop counts as a lost session rather than a
                            // slow start.
                            int n2 = 0;
                            while (this.running) {
                                if (ConnectClient.getInstance().sessionActive) {
                                    n2 = 1;
                                }
                                if (n2 != 0) {
                                    // Polls once per second while the session stays active; when
                                    // it drops, the break below leads to teardown and a fresh
                                    // scan.
                                    while (this.running && ConnectClient.getInstance().sessionActive) {
                                        try {
                                            Thread.sleep(1000L);
                                        } catch (InterruptedException interruptedException) {
                                            AppLog.debug("AOAConnectManager", "aoa monitor sleep interrupted");
                                            return;
                                        }
                                    }
                                    AppLog.traceError("AOAConnectManager", "[t=" + SystemClock.elapsedRealtime() + "] [DBG-reconnect] AOA session lost, re-scanning...");
                                    break;
                                }
                                // If the session has not become active within 10000 ms of the scan
                                // returning true, the monitor gives up. With one-second sleeps
                                // that is about ten polls before the break below.
                                if (SystemClock.elapsedRealtime() - l <= 10000L) {
                                    try {
                                        Thread.sleep(1000L);
                                        continue;
                                    } catch (InterruptedException interruptedException) {
                                        AppLog.debug("AOAConnectManager", "aoa monitor sleep interrupted");
                                        return;
                                    }
                                }
                                AppLog.traceError("AOAConnectManager", "[t=" + SystemClock.elapsedRealtime() + "] [DBG-reconnect] sockets not fully up in 10000ms, re-scan");
                                break;
                            }
                            // A stop during monitoring exits without teardown, so no reset or
                            // reconnect happens.
                            if (!this.running) {
                                AppLog.traceError("AOAConnectManager", "[AOA-THREAD] cancelled, exit without reconnect/broadcast");
                                return;
                            }
                            try {
                                // Any failure in stale-thread teardown is only logged, so the
                                // controller and session reset below still runs.
                                aoaConnectManager.stopStaleThreads();
                                aoaConnectManager.closeStaleThreads();
                            } catch (Exception exception) {
                                AppLog.error("AOAConnectManager", "teardown stale threads on session lost error");
                            }
                            AoaController.getInstance().resetConnection();
                            ConnectClient.getInstance().resetSession();
                            AoaController aoaController2 = AoaController.getInstance();
                            aoaController2.attemptCount = 0;
                            aoaController2.failureCount = 0;
                            // After a lost or unstarted session the loop scans again at once, with
                            // no backoff.
                            continue;
                        }
                        // 扫描失败：按连续失败次数取退避时长
                        int n = this.generation;
                        this.generation = n + 1;
                        // The count from before this failure is the backoff index, clamped below
                        // at 0 in case the counter is negative.
                        int n3 = n >= 0 ? n : 0;
                        long[] lArray = AoaConnectManager.scanBackoffMs;
                        // Indexes 5 and above map to 4, so only the first five slots of
                        // scanBackoffMs are used. For example, the first failure reads slot 0, and
                        // the sixth and later failures all read slot 4.
                        n = n3 >= 5 ? 4 : n3;
                        long l = lArray[n];
                        // generation has already been incremented here, so the first failure logs
                        // "fail x1".
                        AppLog.infoLog("AOAConnectManager", "[t=" + SystemClock.elapsedRealtime() + "] [DBG-scan] scanUsbDevices false, sleep " + l + "ms (fail x" + this.generation + ")");
                        // An interrupt during this backoff is caught by the outer Exception
                        // handler, which logs an error and ends the thread.
                        Thread.sleep(l);
                    }
                    return;
                } catch (Exception exception) {
                    AppLog.error("AOAConnectManager", "Exception when connect carlife by AOA");
                    exception.printStackTrace();
                    return;
                }
            }
        }
    }

    /**
     * Volatile because other threads clear it to stop either loop; each loop rereads it on every
     * pass.
     */
    public volatile boolean running;
    /**
     * In mode 1 this is fixed at construction. In mode 0 it is rewritten on every scan result.
     */
    public int generation;

    /**
     * Unlike the mode 0 constructor, running is true from construction. The generation given is
     * compared against SessionStats.decoderGeneration on each pass, and it also names the thread.
     */
    public CarlifeWorkerThread(SessionStats sessionStats, int n) {
        this.mode = 1;
        this.target = sessionStats;
        super();
        this.running = true;
        this.generation = n;
        this.setName("CarlifeDisplay-" + this.generation);
    }
}

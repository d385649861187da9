/*
 * Background capture thread that sleeps on lock until setRecording(true), then lazily builds a
 * 16-bit mono AudioRecord by trying each sample rate with each audio source, for up to three
 * rounds with growing backoff. Before each session it prefers an input device matched as USB by
 * type, or else by name. It then starts capture and pushes each read to the UplinkSender, which is
 * marked active for the session. A session ends when recording turns false; the AudioRecord is
 * stopped and kept for reuse unless a read failed, in which case it is released and rebuilt on the
 * next request.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.baidu.carlifevehicle.service.RecordService;

import java.util.Locale;

/**
 * PCM 采集线程：按 采样率 × audio source 候选创建 AudioRecord（失败时退避重试），
 * 如有 USB 输入设备则优先路由过去，并把采集到的 PCM 交给上行发送器。
 */
public class PcmRecorder extends Thread {

    private static final String TAG = "CarLifeVoice";

    /**
     * 采样率候选，依次尝试。
     */
    public static final int[] SAMPLE_RATES = {16000, 8000};

    /**
     * Audio source 候选，依次尝试：语音识别 > 麦克 > 默认 > 通信 > 未处理。
     */
    public static final int[] AUDIO_SOURCES = {
            MediaRecorder.AudioSource.VOICE_RECOGNITION,
            MediaRecorder.AudioSource.MIC,
            MediaRecorder.AudioSource.DEFAULT,
            MediaRecorder.AudioSource.VOICE_COMMUNICATION,
            MediaRecorder.AudioSource.UNPROCESSED
    };

    /**
     * 按类型即可认定为 USB 输入的设备类型。
     */
    public static final int[] USB_INPUT_TYPES = {
            AudioDeviceInfo.TYPE_USB_HEADSET,
            AudioDeviceInfo.TYPE_USB_DEVICE,
            AudioDeviceInfo.TYPE_USB_ACCESSORY
    };

    public final RecordService service;
    /**
     * Monitor shared by the idle wait in run and the notify in setRecording.
     */
    public final Object lock = new Object();
    /**
     * Written by setRecording from other threads and by run on failure, and read by the capture
     * loop; volatile so the loop sees a stop without taking the lock.
     */
    public volatile boolean recording = false;
    public UplinkSender uplink = null;

    /**
     * Built and used by the capture thread; null means the next session must build a new one.
     */
    public AudioRecord audioRecord = null;
    /**
     * Reset on each change of recording from false to true, so the first-PCM log fires once per
     * session.
     */
    public volatile boolean firstPcmSent = false;

    /** 输入设备列表是否已打印过（只打印一次）。 */
    public volatile boolean usbRouted = false;

    /**
     * 当前 AudioRecord 实际使用的 sampleRate，供 log / 诊断。
     */
    public int sampleRate = SAMPLE_RATES[0];
    /**
     * Source actually chosen, paired with sampleRate for logging.
     */
    public int audioSource = AUDIO_SOURCES[0];

    public PcmRecorder(RecordService s) {
        this.service = s;
        AppLog.debug(TAG, "--new---PcmRecorder()--");
        // Created here but started only when run begins.
        uplink = new UplinkSender();
    }

    public final void setRecording(boolean isRecording) {
        // Keeps the previous value so that only a real start, not a repeated setRecording(true),
        // resets firstPcmSent.
        boolean wasRec = recording;
        this.recording = isRecording;
        if (recording) {
            if (!wasRec) firstPcmSent = false;
            // Notifies under the monitor and rechecks the flag there. Because run also rechecks
            // inside the same monitor before it waits, a start cannot slip in between that check
            // and the wait. Stopping needs no notify, since the read loop polls recording.
            synchronized (lock) {
                if (recording) lock.notify();
            }
        }
    }

    public final void releaseRecord() {
        if (audioRecord != null) {
            // Release errors are logged and swallowed; the field is cleared in either case, so run
            // rebuilds the recorder on the next session.
            try { audioRecord.release(); } catch (Throwable e) {
                AppLog.traceError(TAG, "[MIC] release() error: " + e);
            }
            audioRecord = null;
        }
    }

    /**
     * 判定 AudioDeviceInfo 是否像 USB 设备：蓝牙设备除外，其余以 productName / address 文本里包含 "usb" 识别。
     */
    public static boolean isUsbDevice(AudioDeviceInfo d) {
        try {
            int t = d.getType();
            // For example, a wired device whose product name is "USB Audio" yields "usb audio ..."
            // and matches. Bluetooth SCO and A2DP devices always return false, as does any
            // exception thrown by the queries.
            if (t != AudioDeviceInfo.TYPE_BLUETOOTH_SCO && t != AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
                CharSequence cs = d.getProductName();
                String name = cs == null ? "" : cs.toString();
                String addr = d.getAddress();
                String s = name + " " + (addr == null ? "" : addr);
                return s.toLowerCase(Locale.US).contains("usb");
            }
        } catch (Throwable ignored) { }
        return false;
    }

    @Override
    public void run() {
        // Raises the thread to urgent-audio priority before any capture work.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
        // The uplink sender is started once for the thread's lifetime; sessions only toggle
        // whether it is active.
        uplink.start();
        // A single buffer serves every read; each push receives this same array, which the next
        // read refills.
        byte[] buf = new byte[1024];
        while (true) {
            // 未录音态：wait 进入阻塞，setRecording(true) 里的 notify 会唤醒。
            if (!recording) {
                synchronized (lock) {
                    if (!recording) {
                        try { lock.wait(); } catch (InterruptedException e) {
                            // 线程被中断：恢复中断标记后退出线程。
                            Thread.currentThread().interrupt();
                            AppLog.traceError(TAG, "[MIC] recorder wait interrupted, thread exit");
                            return;
                        }
                    }
                }
            }

            if (audioRecord == null) {
                // Starts as true, so a failing permission query counts as granted; the result only
                // shapes the log text and never stops the creation attempts.
                boolean permOk = true;
                try {
                    int p = service.checkPermission(Manifest.permission.RECORD_AUDIO,
                            android.os.Process.myPid(), android.os.Process.myUid());
                    permOk = p == PackageManager.PERMISSION_GRANTED;
                } catch (Throwable ignored) { }
                AppLog.traceError(TAG, "[MIC] create begin, RECORD_AUDIO=" +
                        (permOk ? "granted" : "DENIED (设置->权限 里补授，否则永远录不到音)"));

                // 最多三轮，每轮遍历 采样率 × audio source 候选；失败后按轮次退避再试。
                AudioRecord ar = null;
                boolean interrupted = false;
                // With two rates and five sources, a round tries up to ten configurations, the
                // 16000 Hz ones first, and stops at the first one that initializes.
                for (int round = 1; round <= 3 && ar == null; round++) {
                    // Per-candidate failures are logged only in round 1, so identical lines are
                    // not repeated.
                    boolean doLog = (round == 1);
                    for (int sr : SAMPLE_RATES) {
                        for (int src : AUDIO_SOURCES) {
                            int lastMin;
                            try {
                                // The minimum depends only on rate and format, so it is the same
                                // for every source at a given rate.
                                lastMin = AudioRecord.getMinBufferSize(sr,
                                        AudioFormat.CHANNEL_IN_MONO,
                                        AudioFormat.ENCODING_PCM_16BIT);
                                if (lastMin <= 0) {
                                    if (doLog) AppLog.traceError(TAG, "[MIC] getMinBufferSize sr=" + sr + " src=" + src
                                            + " min=" + lastMin + " -> unsupported");
                                    continue;
                                }
                            } catch (Throwable e) {
                                if (doLog) AppLog.traceError(TAG, "[MIC] getMinBufferSize threw sr=" + sr + ": " + e);
                                continue;
                            }
                            // buffer 取 2×minBufferSize，且不低于 64KB。
                            int lastBuf = Math.max(lastMin << 1, 1 << 16); // 64KB 软下限
                            AudioRecord cand = null;
                            try {
                                AudioFormat fmt = new AudioFormat.Builder()
                                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                                        .setSampleRate(sr)
                                        .setChannelMask(AudioFormat.CHANNEL_IN_MONO)
                                        .build();
                                cand = new AudioRecord.Builder()
                                        .setAudioSource(src)
                                        .setAudioFormat(fmt)
                                        .setBufferSizeInBytes(lastBuf)
                                        .build();
                                // A builder can return an object that failed to initialize; such
                                // an object is released and the next candidate is tried.
                                if (cand.getState() != AudioRecord.STATE_INITIALIZED) {
                                    if (doLog) AppLog.traceError(TAG, "[MIC] construct sr=" + sr + " src=" + src
                                            + " buf=" + lastBuf + " -> STATE_UNINITIALIZED, try next");
                                    cand.release();
                                    continue;
                                }
                            } catch (Throwable e) {
                                if (doLog) AppLog.traceError(TAG, "[MIC] construct sr=" + sr + " src=" + src + " threw: " + e);
                                // Releases a partly built candidate and also ignores any error
                                // from that release.
                                if (cand != null) { try { cand.release(); } catch (Throwable ig) { } }
                                continue;
                            }
                            // Records the configuration that worked. The breaks below end the
                            // source and rate loops, and the round loop stops because ar is now
                            // set.
                            ar = cand;
                            sampleRate = sr;
                            audioSource = src;
                            AppLog.traceError(TAG, "[MIC] AudioRecord OK sr=" + sr + " src=" + src
                                    + " minBuf=" + lastMin + " bufSize=" + lastBuf);
                            break;
                        }
                        if (ar != null) break;
                    }
                    if (ar == null && round < 3) {
                        // Backoff grows linearly: 400 ms after round 1, 800 ms after round 2, and
                        // none after the final round.
                        long backoff = 400L * round;
                        AppLog.traceError(TAG, "[MIC] create attempt " + round + "/3 failed, retry in " + backoff + "ms");
                        try { Thread.sleep(backoff); } catch (InterruptedException ie) {
                            Thread.currentThread().interrupt();
                            // An interrupt abandons the retries. With ar null the session is
                            // dropped, and the restored interrupt status makes the next lock.wait
                            // throw at once, so the thread exits.
                            interrupted = true;
                            break;
                        }
                    }
                }
                if (ar == null && !interrupted) {
                    AppLog.traceError(TAG, "[MIC] no usable AudioRecord config after 3 rounds, RECORD_AUDIO=" +
                            (permOk ? "granted" : "DENIED"));
                }
                audioRecord = ar;
                if (ar == null) {
                    AppLog.traceError(TAG,
                            "[MIC] create failed, silently drop this session (no toast); will retry on next record request");
                    // Clears recording so the loop returns to the idle wait until a new
                    // setRecording(true).
                    recording = false;
                    continue;
                }
            }

            // 若有外接 USB 输入设备，把录音流路由过去：优先按类型匹配，其次按名称/地址匹配。
            AudioRecord arLocal = audioRecord;
            AudioDeviceInfo chosen = null;
            try {
                AudioManager am = (AudioManager) service.getSystemService(Context.AUDIO_SERVICE);
                if (am != null) {
                    AudioDeviceInfo[] inputs = am.getDevices(AudioManager.GET_DEVICES_INPUTS);
                    if (inputs != null) {
                        AudioDeviceInfo usbByType = null;
                        AudioDeviceInfo usbByName = null;
                        for (AudioDeviceInfo d : inputs) {
                            // The full input list is logged only on the first routing pass,
                            // because usbRouted is set once that pass is done.
                            if (!usbRouted) {
                                String addrStr;
                                try { addrStr = d.getAddress(); } catch (Throwable ig) { addrStr = "?"; }
                                AppLog.traceError(TAG, "[MIC-USB] input dev id=" + d.getId()
                                        + " type=" + d.getType()
                                        + " name=" + d.getProductName()
                                        + " addr=" + addrStr
                                        + " source=" + d.isSource()
                                        + " sink=" + d.isSink());
                            }
                            if (!d.isSource()) continue;
                            // 按 USB 类型匹配的优先；名称含 usb 的另存一份兜底。
                            if (usbByType == null) {
                                int t = d.getType();
                                for (int usbType : USB_INPUT_TYPES) {
                                    if (usbType == t) {
                                        usbByType = d;
                                        break;
                                    }
                                }
                            }
                            if (usbByName == null && isUsbDevice(d)) {
                                usbByName = d;
                            }
                        }
                        // The first type match wins over the first name match; with neither,
                        // chosen stays null and the default input is used.
                        chosen = (usbByType != null) ? usbByType : usbByName;
                        if (chosen != null) {
                            AppLog.traceError(TAG, "[MIC-USB] pick usb input id=" + chosen.getId()
                                    + " type=" + chosen.getType()
                                    + " name=" + chosen.getProductName()
                                    + " matchedBy=" + (usbByType == null ? "name(generic)" : "type"));
                        } else if (!usbRouted) {
                            AppLog.traceError(TAG, "[MIC-USB] no usb input device present, use default input");
                        }
                    }
                }
            } catch (Throwable e) {
                AppLog.traceError(TAG, "[MIC-USB] enumerate input devices error: " + e);
                // Any failure while enumerating leaves routing to the default input.
                chosen = null;
            }
            // Set even after a failed pass, so later sessions log only the pick and not the full
            // list.
            usbRouted = true;
            if (chosen != null) {
                try {
                    // Routing runs every session, before startRecording; a false result just
                    // leaves the system's own choice in place.
                    boolean ok = arLocal.setPreferredDevice(chosen);
                    AppLog.traceError(TAG, "[MIC-USB] setPreferredDevice id=" + chosen.getId()
                            + " name=" + chosen.getProductName() + " -> " + ok
                            + (ok ? "" : " (request rejected, fallback to default input)"));
                } catch (Throwable e) {
                    AppLog.traceError(TAG, "[MIC-USB] setPreferredDevice error: " + e);
                }
            }

            try {
                // A start failure releases the recorder so the next request rebuilds it, then
                // drops back to the idle wait.
                audioRecord.startRecording();
            } catch (Throwable e) {
                AppLog.traceError(TAG, "[MIC] startRecording error: " + e);
                releaseRecord();
                recording = false;
                continue;
            }

            // 诊断：记录采集开始后实际路由到的输入设备。
            AudioRecord current = audioRecord;
            String routedStr;
            if (current == null) {
                routedStr = "unknown(API<24)";
            } else {
                try {
                    AudioDeviceInfo routed = current.getRoutedDevice();
                    routedStr = routed == null ? "null"
                            : ("id=" + routed.getId() + " type=" + routed.getType() + " name=" + routed.getProductName());
                } catch (Throwable e) {
                    routedStr = "err:" + e;
                }
            }
            AppLog.traceError(TAG, "[MIC] capture started sr=" + sampleRate + " src=" + audioSource + " routed=" + routedStr);

            // The uplink is marked active only after capture has really started, and is set
            // inactive again after the read loop.
            uplink.setActive(true);

            boolean needRelease = false;
            // Polls the volatile flag before each read, so a stop takes effect after at most one
            // more read.
            while (recording) {
                int n = audioRecord.read(buf, 0, buf.length);
                if (n < 0) {
                    // read 出错：释放 AudioRecord，下次请求时重建。
                    AppLog.traceError(TAG, "[MIC] read() returned err=" + n + ", release and rebuild on next request");
                    // Release is deferred: stop() runs first below, then releaseRecord.
                    needRelease = true;
                    break;
                } else if (n == 0) {
                    // Zero-byte reads sleep 5 ms instead of spinning.
                    try { Thread.sleep(5); } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                    continue;
                }
                if (!firstPcmSent) {
                    firstPcmSent = true;
                    AppLog.traceError(TAG, "[MIC] first pcm uplinked " + n + "B sr=" + sampleRate + " src=" + audioSource);
                }
                // Only the n bytes actually read are passed, never the whole 1024-byte buffer.
                uplink.push(buf, n);
            }
            if (audioRecord != null) {
                // Stop runs after every session; without a read error the stopped AudioRecord is
                // kept and restarted next time.
                try { audioRecord.stop(); } catch (Throwable e) {
                    AppLog.traceError(TAG, "[MIC] stop() error: " + e);
                }
            }
            uplink.setActive(false);
            if (needRelease) {
                releaseRecord();
            }
        }
    }
}

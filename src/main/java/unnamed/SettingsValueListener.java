/*
 * Applies a choice from a settings list. values holds the option values, and notifyIndex gets the
 * picked position, so each case reads values[selectedIndex] and acts by kind. Kinds 0 to 4 set the
 * render mode, audio API mode, video frame rate, media ducking level and connection timeout. Any
 * other kind sets the video resolution. Each case stores or applies the value, refreshes the
 * matching row of the fragment and shows a toast. Exceptions inside a case's try block are logged
 * instead of thrown.
 */
package unnamed;

import android.widget.TextView;

import com.baidu.carlifevehicle.CarlifeActivity;

public final class SettingsValueListener implements IntListener {
    public final int kind;
    public final SettingMainFragment settings;
    public final int[] values;

    public SettingsValueListener(SettingMainFragment a, int[] b, int kind) {
        this.kind = kind;
        settings = a;
        values = b;
    }

    @Override
    public final void notifyIndex(int selectedIndex) {
        switch (kind) {
            case 0: {
                SettingMainFragment settings2 = this.settings;
                int[] items = this.values;
                try {
                    // The mode is applied, then the row refreshes; if either fails, no toast is
                    // shown.
                    CarlifeActivity.applyRenderMode(items[selectedIndex]);
                    settings2.refreshRenderMode();
                    SettingMainFragment.showToast("已切换渲染方式，重新连接生效");
                } catch (Exception e) {
                    Logger.logError(e, new StringBuilder("pickRenderMode err: "), "SettingMainFragment");
                }
                break;
            }
            case 1: {
                SettingMainFragment settings = this.settings;
                int[] items = this.values;
                try {
                    int selection = items[selectedIndex];
                    AtomicQueueSynchronizer.setAudioApiMode(selection);
                    TextView modeView = settings.audioApiModeValue;
                    if (modeView != null) {
                        // The label reflects both channels. Both true show the standard label,
                        // both false show the enhanced label, and a mismatch shows the mixed
                        // label.
                        boolean forceStdEnabled = AtomicQueueSynchronizer.isStandard(0);
                        boolean forceExtEnabled = AtomicQueueSynchronizer.isStandard(1);
                        modeView.setText(forceExtEnabled == forceStdEnabled ? forceStdEnabled ? "标准" : "标准增强" : "混合");
                    }
                    settings.refreshAudioChannels();
                    String toastMsg = "音频接口已切换为" + (selection == 1 ? "标准增强" : "标准") + "，下次播放时生效";
                    int customPortChannels = 0;
                    // Counts the two channels whose custom port is 0 or more. Any count appends a
                    // warning to the toast; for example, one custom channel adds a note naming 1.
                    for (int ch = 0; ch < 2; ch++) {
                        if (AtomicQueueSynchronizer.getCustomPort(ch) >= 0) {
                            customPortChannels++;
                        }
                    }
                    if (customPortChannels > 0) {
                        toastMsg += "；注意有 " + customPortChannels + " 路用了自定义端口，数字含义已随之改变，请重新确认";
                    }
                    SettingMainFragment.showToast(toastMsg);
                } catch (Exception e) {
                    Logger.logError(e, new StringBuilder("pickAudioApiMode err: "), "SettingMainFragment");
                }
                break;
            }
            case 2: {
                SettingMainFragment settings = this.settings;
                int[] items = this.values;
                try {
                    int newFps = items[selectedIndex];
                    int[] fpsVals = VehicleAudioState.LEGACY_RESOLUTION_MAP;
                    try {
                        // Frame choices outside 0..4 are saved as 2, so a pick of 7 stores 2.
                        if (newFps < 0 || newFps > 4) {
                            newFps = 2;
                        }
                        Prefs.getInstance().putInt(newFps, "user_video_frame");
                    } catch (Exception e) {
                        AppLog.error(new String("VideoQualityConfig"), new String("setUserFrame error"));
                    }
                    TextView frameRateView = settings.frameRateValue;
                    if (frameRateView != null) {
                        // The label is read back from storage and clamped the same way, so the
                        // name lookup uses 0..4.
                        int idx = VehicleAudioState.getUserFrame();
                        if (idx < 0 || idx > 4) {
                            idx = 2;
                        }
                        frameRateView.setText(VehicleAudioState.FRAME_RATE_NAMES[idx]);
                    }
                    SettingMainFragment.showToast("已保存，重新连接手机后生效");
                } catch (Exception e) {
                    Logger.logError(e, new StringBuilder("pickFrameRate err: "), "SettingMainFragment");
                }
                break;
            }
            case 3: {
                SettingMainFragment settings = this.settings;

                int[] items = this.values;
                try {
                    MediaDuckConfig tts = MediaDuckConfig.getInstance();
                    int requestedDuck = items[selectedIndex];
                    tts.getClass();
                    // The percentage is clamped to 0..100 before saving: 130 becomes 100 and -5
                    // becomes 0.
                    int volPct = Math.max(0, Math.min(100, requestedDuck));
                    Prefs.getInstance().putInt(volPct, "MEDIA_TTS_SET");
                    AppLog.debug(MediaDuckConfig.TAG, "\u5a92\u4f53\u97f3\u91cf\u538b\u4f4e\u8bbe\u4e3a " + volPct + "%");

                    settings.refreshMediaTtsDuck();
                    // The toast shows 100 minus the picked value, so a pick of 70 shows 30.
                    SettingMainFragment.showToast("导航播报时媒体音量将压到 " + (100 - items[selectedIndex]) + "%，下次导航播报时生效");
                } catch (Exception e) {
                    Logger.logError(e, new StringBuilder("setMediaTtsDuck err: "), "SettingMainFragment");
                }
                break;
            }
            case 4: {
                SettingMainFragment settings = this.settings;
                int[] timeoutOpts = this.values;
                // This read is outside the try, so an out-of-range index reaches the caller.
                int seconds = timeoutOpts[selectedIndex];
                try {
                    // A zero or negative timeout is saved as 75 seconds, while the toast still
                    // shows the picked value.
                    int validTimeout = seconds > 0 ? seconds : 75;
                    Prefs.getInstance().putInt(validTimeout, "CONFIG_CONNECT_TIMEOUT");
                } catch (Exception e) {
                    Logger.logError(e, new StringBuilder("setTimeoutSec error: "), "DirectConfig");
                }
                settings.refreshDirectConfig();
                SettingMainFragment.showToast("超时 " + timeoutOpts[selectedIndex] + " 秒");
                break;
            }
            default: {
                SettingMainFragment settings = this.settings;
                int[] items = this.values;
                try {
                    int selectedRes = items[selectedIndex];
                    int[] resVals = VehicleAudioState.LEGACY_RESOLUTION_MAP;
                    try {
                        // The migration flag is set both in memory and in preferences before the
                        // resolution is saved.
                        VehicleAudioState.resolutionMigrated = true;
                        Prefs.getInstance().putBoolean("user_video_resolution_migrated", true);
                        // Resolutions outside 0..13 are saved as 0.
                        if (selectedRes < 0 || selectedRes > 13) {
                            selectedRes = 0;
                        }
                        Prefs.getInstance().putInt(selectedRes, "user_video_resolution");
                    } catch (Exception e) {
                        AppLog.error(new String("VideoQualityConfig"),
                                new String("setUserResolution error"));
                    }
                    settings.refreshVideoRes();

                    // A live activity instance, if any, is reloaded; with none, only the stored
                    // value changes.
                    CarlifeActivity activity = CarlifeActivity.instance;
                    if (activity != null) {
                        activity.reload("settings");
                    }
                    StringBuilder msg = new StringBuilder("已选择 ");
                    int selectedIdx = items[selectedIndex];
                    String resName;
                    // The toast name uses the same 0..13 range and falls back to the first name.
                    if (selectedIdx >= 0 && selectedIdx <= 13) {
                        resName = VehicleAudioState.RESOLUTION_NAMES[selectedIdx];
                    } else {
                        resName = VehicleAudioState.RESOLUTION_NAMES[0];
                    }
                    msg = msg.append(resName);
                    msg = msg.append("，手机端编码分辨率重连后生效");
                    SettingMainFragment.showToast(msg.toString());
                } catch (Exception e) {
                    Logger.logError(e, new StringBuilder("pickResolution err: "), "SettingMainFragment");
                }
                break;
            }
        }
    }
}

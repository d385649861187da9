/*
 * Reads video, microphone, theme and overlay settings from Prefs, replacing out-of-range values
 * with defaults, and holds the label and value tables that go with them. Resolution reads pass
 * through a migration that, once per install, rewrites legacy codes 1 to 4 to the current code for
 * the same size. The label tables are filled in the static block, which runs after
 * LEGACY_RESOLUTION_MAP's initializer.
 */
package unnamed;

/**
 * Static accessors over Prefs. Each getter catches any exception, logs it and returns the
 * same default it passes to the store, so callers never see a failure.
 */
public abstract class VehicleAudioState {
  /**
   * Fourteen labels: index 0 is the automatic entry and index i+1 is the width x height of
   * Lists.RESOLUTION_SIZES row i.
   */
  public static final String[] RESOLUTION_NAMES;
  /** The resolution codes in the order the resolution dialog lists them: 0 (automatic) to 13. */
  public static final int[] PRESET_VALUES = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13 };
  public static final String[] FRAME_RATE_NAMES;
  /**
   * Parallel to FRAME_RATE_NAMES; index 0 holds 0 for the automatic entry, matching the first
   * label.
   */
  public static final int[] FRAME_RATES;
  public static final String[] MIC_IMPL_NAMES;
  /**
   * Four labels, one for each code getMicMode returns, in the same order.
   */
  public static final String[] MIC_SOURCE_NAMES;
  public static final String[] OVERLAY_MODE_NAMES;
  public static final String[] OVERLAY_SOURCE_NAMES;

  public static boolean isBandwidthOverlayEnabled() {
    try {
      return Prefs.getInstance().getBoolean("user_bandwidth_overlay", false);
    } catch (Exception e) {
      Logger2.error("VideoQualityConfig", "getBandwidthOverlayEnabled error");
      return false;
    }
  }

  public static boolean isFrameOverlayEnabled() {
    try {
      return Prefs.getInstance().getBoolean("user_frame_overlay", false);
    } catch (Exception e) {
      Logger2.error("VideoQualityConfig", "getFrameOverlayEnabled error");
      return false;
    }
  }

  public static int getUserMicImpl() {
    try {
      // Values outside 0 to 1 fall back to 0, the same default given to Prefs.
      int impl = Prefs.getInstance().getInt(0, "user_mic_impl");
      if (impl >= 0 && impl <= 1) {
        return impl;
      } else {
        return 0;
      }
    } catch (Exception e) {
      Logger2.error("VideoQualityConfig", "getMicImpl error");
      return 0;
    }
  }

  public static int getMicMode() {
    // Two settings combine into one code: bit 1 marks the enhanced implementation and bit 0 a
    // non-zero source. Example: impl 1 with source 2 gives 3, and impl 0 with source 0 gives 0.
    boolean enhanced = getUserMicImpl() != 0;
    int source = getUserMicSource();
    if (source == 0) {
      return enhanced ? 2 : 0;
    } else {
      return enhanced ? 3 : 1;
    }
  }

  public static String getMicSourceName(int index) {
    // An index outside the array, such as -1 or 4, shows the first label instead of throwing.
    return MIC_SOURCE_NAMES[index >= 0 && index < MIC_SOURCE_NAMES.length ? index : 0];
  }

  public static int getThemeJudgeMode() {
    try {
      int mode = Prefs.getInstance().getInt(0, "theme_judge_mode");
      if (mode >= 0 && mode <= 1) {
        return mode;
      } else {
        return 0;
      }
    } catch (Exception e) {
      Logger2.error("VideoQualityConfig", "getThemeJudgeMode error");
      return 0;
    }
  }

  public static int getUserFrame() {
    try {
      // The default and fallback 2 indexes 30 in FRAME_RATES; the valid codes 0 to 4 span that
      // array's five entries.
      int framerate = Prefs.getInstance().getInt(2, "user_video_frame");
      if (framerate >= 0 && framerate <= 4) {
        return framerate;
      } else {
        return 2;
      }
    } catch (Exception e) {
      Logger2.error("VideoQualityConfig", "getUserFrame error");
      return 2;
    }
  }

  public static int getUserMicSource() {
    try {
      // Unlike the other int getters, this value is not range-checked; getMicMode and
      // isPhoneMicEnabled only test it against 0.
      return Prefs.getInstance().getInt(0, "user_mic_source");
    } catch (Exception e) {
      Logger2.error("VideoQualityConfig", "getUserMicSource error");
      return 0;
    }
  }

  public static int getUserResolution() {
    try {
      // Going through getStoredResolution, the first read may rewrite a legacy value; anything
      // outside 0 to 13 reads as 0.
      int code = getStoredResolution();
      if (code >= 0 && code <= 13) {
        return code;
      } else {
        return 0;
      }
    } catch (Exception e) {
      Logger2.error("VideoQualityConfig", "getUserResolution error");
      return 0;
    }
  }

  public static boolean isVoiceWakeupEnabled() {
    try {
      // The only setting here whose default is true.
      return Prefs.getInstance().getBoolean("user_voice_wakeup", true);
    } catch (Exception e) {
      Logger2.error("VideoQualityConfig", "getVoiceWakeup error");
      return true;
    }
  }

  public static boolean isAdaptiveResEnabled() {
    try {
      return Prefs.getInstance().getBoolean("user_res_adaptive", false);
    } catch (Exception e) {
      Logger2.error("VideoQualityConfig", "isAdaptiveResEnabled error");
      return false;
    }
  }

  /**
   * Maps old codes 1 to 4 to the current code of the same size, and 0 to 0. It uses only Lists, so
   * it does not depend on RESOLUTION_NAMES, which is still unset when this runs.
   */
  public static final int[] LEGACY_RESOLUTION_MAP = new int[] {
    0, findResolutionCode(1280, 720), findResolutionCode(768, 480),
    findResolutionCode(640, 360), findResolutionCode(1920, 1080),
  };

  /**
   * In-memory guard that stops the persisted flag being read again once this process has run the
   * migration.
   */
  public static volatile boolean resolutionMigrated;

  public static int getStoredResolution() {
    int stored = Prefs.getInstance().getInt(0, "user_video_resolution");
    // Runs at most once per install: the flag is kept in the settings once set. Later calls
    // return the stored value unchanged.
    if (!resolutionMigrated && !Prefs.getInstance().getBoolean("user_video_resolution_migrated", false)) {
      resolutionMigrated = true;
      Prefs.getInstance().putBoolean("user_video_resolution_migrated", true);
      // Only legacy codes 1 to 4 are mapped; 0 and codes of 5 or more are returned as stored.
      if (stored >= 1 && stored < LEGACY_RESOLUTION_MAP.length) {
        int mapped = LEGACY_RESOLUTION_MAP[stored];
        // The setting is rewritten for a code that differs from the stored one; a legacy size
        // with no current code becomes 0.
        if (mapped != stored) {
          Prefs.getInstance().putInt(mapped, "user_video_resolution");
          Logger2.error("VideoQualityConfig", "migrate legacy resolution " + stored + " -> " + mapped + " (" + RESOLUTION_NAMES[(mapped >= 0 && mapped <= 13) ? mapped : 0] + ")");
          return mapped;
        }
        return mapped;
      }
    }
    return stored;
  }

  public static int findResolutionCode(int w, int h) {
    int[] wh = Lists.toSizePair(w, h);
    // The pair is first passed through Lists.toSizePair; a match at row i gives code i+1, so 0
    // means no match. Example: a size matching row 0 gives code 1.
    for (int i = 0; i < 13; i++) {
      if (Lists.RESOLUTION_SIZES[i][0] == wh[0] && Lists.RESOLUTION_SIZES[i][1] == wh[1]) return i + 1;
    }
    return 0;
  }

  public static boolean isPhoneMicEnabled() {
    return getUserMicImpl() == 0 && getUserMicSource() != 0;
  }

  public static int[] getResolutionSize(int resCode) {
    // Code 0, or any code outside 1 to 13, gives {0, 0}; code 5 returns a new array holding the
    // values of row 4 of Lists.RESOLUTION_SIZES.
    if (resCode == 0) return new int[]{0, 0};
    int safe = (resCode >= 0 && resCode <= 13) ? resCode : 0;
    if (safe == 0) return new int[]{0, 0};
    int mi = safe - 1;
    if (mi >= 0 && mi < 13) {
      return new int[]{Lists.RESOLUTION_SIZES[mi][0], Lists.RESOLUTION_SIZES[mi][1]};
    }
    return new int[]{0, 0};
  }

  static {
    // Sized 14: the automatic entry plus one label per size row.
    String[] rn = new String[14];
    rn[0] = "自动";
    int ri = 0;
    while (ri < 13) {
      rn[ri + 1] = "" + Lists.RESOLUTION_SIZES[ri][0] + "x" + Lists.RESOLUTION_SIZES[ri][1];
      ri++;
    }
    RESOLUTION_NAMES = rn;
    FRAME_RATE_NAMES = new String[] { "自动", "60fps", "30fps", "24fps", "15fps" };
    FRAME_RATES = new int[] { 0, 60, 30, 24, 15 };
    MIC_IMPL_NAMES = new String[] { "标准版", "增强版" };
    MIC_SOURCE_NAMES = new String[] { "车机麦克风(标准版)", "手机MIC(标准版)", "车机MIC增强", "手机MIC增强" };
    OVERLAY_MODE_NAMES = new String[] { "自动（按时间）", "车机广播（跟随车机通知）" };
    OVERLAY_SOURCE_NAMES = new String[] { "时间", "车机广播" };
  }
}

/*
 * Builds the debug page's grouped catalog of configuration items once, in a static initializer
 * that fills GROUPS, and provides helpers to read, write, log and explain those items. A write
 * goes through applyOption, which stores the chosen candidate value in OverrideStore; for
 * VOICE_MIC it also mirrors the value into the settings page's mic-source preference. readValue is
 * the single read path, and dumpAll and logChange both use it. indexOfValue maps a read value back
 * to its display label, and an unregistered value falls back to an "unknown(v)" label.
 * describeEffective returns multi-line text for three keys, combining the stored value with live
 * state from VehicleAudioState, AlertDialogHelper and AudioRouteState.
 */
package unnamed;

/**
 * 调试页配置项目录：按分组列出车机能力清单相关的开关与档位，
 * 并提供读写、审计日志与实际生效说明。
 */
public abstract class ConfigCatalog {

    /** 布尔项的取值：启用=1，关闭=0 */
    public static final int[] ENABLED_VALUES = {1, 0};

    /** 全部分组 */
    public static final ConfigGroup[] GROUPS;

    /** 选项索引 → 配置值写入，返回是否写入成功。
     *  VOICE_MIC 写入成功后同步设置页的麦克风来源。*/
    public static boolean applyOption(ConfigItem item, int index) {
        // The index refers to a slot in item.values, the same slot as in item.labels, so an
        // out-of-range choice from the UI is rejected before anything is stored.
        if (index < 0 || index >= item.values.length) {
            return false;
        }
        // The store takes the value first and the key second. The boolean result decides both the
        // return value and whether the mic sync below runs.
        boolean ok = OverrideStore.setValue(item.values[index], item.key);
        // The sync runs only after a successful store, so a failed write never changes the
        // settings page's source.
        if (ok && "VOICE_MIC".equals(item.key)) {
            // The outer try catches failures in the audit log line or its state lookups. The inner
            // try handles only the preference write, so a failed preference write is still
            // followed by the audit line.
            try {
                // VOICE_MIC=1 手机麦 / 其他(0/2)=车机麦
                int micSource = item.values[index] == 1 ? 1 : 0;
                try {
                    Prefs.getInstance().putInt(micSource, "user_mic_source");
                } catch (Exception e) {
                    Logger2.error("VideoQualityConfig", "setUserMicSource error");
                }
                Logger2.error("CfgAudit", "[MIC-SYNC] 调试页改 VOICE_MIC=" + item.values[index]
                        + " ⇒ 同步设置页来源=" + micSource
                        + "（档位=" + VehicleAudioState.getMicSourceName(VehicleAudioState.getMicMode()) + "）");
            } catch (Exception e) {
                StreamTypeMapping.logException(e, new StringBuilder("[MIC-SYNC] 同步设置页失败: "), "CfgAudit");
            }
        }
        // The result reflects only the OverrideStore write; the mic sync outcome never changes it.
        return ok;
    }

    /**
     * Boolean items always use ENABLED_VALUES. Picking option index 0 ("启用") stores 1 and index 1
     * stores 0, which matches the 1/0 that readValue returns for boolean items.
     */
    public static ConfigItem booleanItem(String key, String label, String desc,
                                         String applyNote, String note,
                                         boolean changeRequiresReconnect) {
        return new ConfigItem(key, label, desc, true, ENABLED_VALUES,
                new String[]{"启用", "关闭"}, applyNote, note, changeRequiresReconnect);
    }

    /**
     * The caller must pass values and labels of equal length and in matching order, because
     * indexOfValue's index is used directly on labels.
     */
    public static ConfigItem choiceItem(String key, String label, String desc,
                                        int[] values, String[] labels,
                                        String applyNote, String note,
                                        boolean changeRequiresReconnect) {
        return new ConfigItem(key, label, desc, false, values, labels,
                applyNote, note, changeRequiresReconnect);
    }

    /**
     * Pads to 30 characters so keys line up in the CfgAudit log. Longer strings are returned
     * unchanged, not truncated.
     */
    public static String padRight(String s) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < 30) {
            sb.append(' ');
        }
        return sb.toString();
    }

    static {
        // 渠道号候选：字符串候选逐个转成整数值
        String[] channelIds = AlertDialogHelper.CHANNEL_IDS;
        // Assumes CHANNEL_IDS holds at least 11 numeric strings. A shorter array or a non-numeric
        // entry throws here, during class initialization, and GROUPS is never assigned.
        int[] channelValues = new int[11];
        for (int i = 0; i < 11; i++) {
            // The parsed ints become VEHICLE_CHANNEL's candidate values, index-aligned with
            // CHANNEL_LABELS, so option i stores the integer form of CHANNEL_IDS[i].
            channelValues[i] = Integer.parseInt(channelIds[i]);
        }
        // 手机端支持的 13 档分辨率，拼成 "宽x高" 列表
        StringBuilder rs = new StringBuilder();
        // Reads only the first 13 rows, and each row is used as [width, height].
        int[][] resolutions = Lists.RESOLUTION_SIZES;
        for (int i = 0; i < 13; i++) {
            // A space goes before every entry except the first, so the result has no leading or
            // trailing space, for example "WxH WxH".
            if (i > 0) rs.append(" ");
            // The joined string is appended to the end of the VEHICLE_RESOLUTION_SCALE note, so
            // that note is fixed when the class loads.
            rs.append(resolutions[i][0]).append("x").append(resolutions[i][1]);
        }

        // ===================== 音频（6 条） =====================
        GROUPS = new ConfigGroup[]{
        new ConfigGroup("音频", 0x0D, new ConfigItem[]{
                choiceItem("AUDIO_TRACK_NUM", "音轨数量", "向手机申请几条音轨（媒体 / TTS）",
                        new int[]{2, 1}, new String[]{"双音轨", "单音轨"},
                        "重连生效",
                        "★双=媒体与导航各一条轨同时出声，导航播报时媒体降到 1/3 音量、播完恢复；"
                                + "单=只有一条轨共用，导航一来媒体被 pause+flush 直接停掉，播完重建恢复"
                                + "（参数相同则不重建，媒体可能沿用导航通道）★", false),
                choiceItem("AUDIO_TRACK_STREAM_TYPE", "TTS 音频通道类型", "TTS（导航播报）轨使用的 Android stream 类型",
                        new int[]{3, 2, 5, 1, 0},
                        new String[]{"媒体(3)", "铃声(2)", "通知(5)", "系统(1)", "通话(0)"},
                        "重连生效",
                        "★与设置页「导航音频通道」重叠：UI 选过就以 UI 为准，本项只决定 UI 未选时的回落值；两者都走同一取值点（v149 已对齐）★", false),
                choiceItem("AUDIO_TRACK_TYPE", "音频轨类型", "各方案商的音频通路定制档位",
                        new int[]{0, 1, 2, 3, 4}, new String[]{"普通立体声", "单声道", "定制立体声1",
                        "定制立体声2", "百度定制"},
                        "不生效（无消费方）", "★当前代码里没有消费方，改了没有任何作用★", false),
                booleanItem("AUDIO_TTS_REQUEST_FOCUS", "TTS 请求音频焦点", "播放 TTS 时是否请求音频焦点",
                        "重连生效", "★只有「TTS 音频通道类型」≠ 媒体(3) 时本项才生效：通道=3 走 DualNormal，恒请求焦点、完全忽略本开关；单音轨同样不看本项。要试它请先改 TTS 通道★", false),
                choiceItem("MEDIA_SAMPLE_RATE", "音频采样率", "0 跟随手机系统；1 强制 48k", new int[]{0, 1},
                        new String[]{"跟随手机", "固定 48k"},
                        "重启 App 生效", "随能力清单上报手机，而能力清单在界面创建时只构建一次", false),
                choiceItem("AUDIO_TRANSMISSION_MODE", "上行音频传输方式", "手机把音频传给车机的方式",
                        new int[]{0, 1}, new String[]{"专用通道", "蓝牙"},
                        "重启 App 生效", "★手机端的值来自能力清单（界面创建时构建一次）；本地判断在 v149 起与它同源★", false),
        }),

        // ===================== 语音（2 条） =====================
        new ConfigGroup("语音", 0x0D, new ConfigItem[]{
                choiceItem("VOICE_MIC", "麦克风来源（上报手机）", "告诉手机端用谁的麦克风",
                        new int[]{0, 1, 2}, new String[]{"车机麦", "手机麦", "不支持"},
                        "重启 App 生效",
                        "★与设置页「麦克风」档位是同一件事的两条路径（本项进能力清单，设置页走 CARLIFE_MIC_MODULE_ID）；v160 起**双向同步**，改哪边另一边都会跟着变，不会打架★", false),
                booleanItem("VOICE_WAKEUP", "语音唤醒（上报手机）", "是否宣称支持语音唤醒",
                        "不生效（无消费方）", "★实际开关是设置页「语音唤醒」，这里改只改常量、不生效★", false),
        }),

        // ===================== 触摸（2 条） =====================
        new ConfigGroup("触摸", 0x0D, new ConfigItem[]{
                booleanItem("TRANSPARENT_SEND_TOUCH_EVENT", "触摸事件透传", "是否把触摸事件透传给手机",
                        "重连生效", "触摸不灵时优先试这里", false),
                new ConfigItem("SEND_ACTION_DOWN", "触摸前先发 ACTION_DOWN", "每个触摸事件之前先补一个 ACTION_DOWN",
                        true, ENABLED_VALUES, new String[]{"启用", "关闭"}, "立即生效", null, false),
        }),

        // ===================== 定位（2 条） =====================
        new ConfigGroup("定位", 0x0D, new ConfigItem[]{
                booleanItem("VEHICLE_GPS", "使用车机 GPS", "用车机的定位数据上报给手机",
                        "重连生效", "手机每次订阅车数据时读一次 ⇒ 重新连接即可", false),
                choiceItem("GPS_FORMAT", "GPS 坐标格式", "1 = WGS84 原始坐标；2 = GCJ02 火星坐标",
                        new int[]{1, 2}, new String[]{"WGS84", "GCJ02"},
                        "重启 App 生效", "★在 GpsDataReporter 的监听器首次创建时读一次，之后不再重读（监听器不复位）⇒ 必须退出应用重进★", false),
        }),

        // ===================== 蓝牙（2 条） =====================
        new ConfigGroup("蓝牙", 0x0D, new ConfigItem[]{
                booleanItem("BLUETOOTH_INTERNAL_UI", "内置蓝牙电话 UI", "是否使用内置的电话界面",
                        "重连生效", "本机行为在收到手机能力请求完成事件时读；上报给手机的那份随能力清单（需重启）", false),
                booleanItem("BLUETOOTH_AUTO_PAIR", "蓝牙自动配对", "是否支持蓝牙自动配对",
                        "重启 App 生效",
                        "只随能力清单上报手机，而能力清单在界面创建时只构建一次", false),
        }),

        // ===================== 连接与协议（7 条） =====================
        new ConfigGroup("连接与协议", 0x0D, new ConfigItem[]{
                choiceItem("CONNECT_TYPE_ANDROID", "Android 连接类型",
                        "1 = AOA（本工程唯一可用）；0 = ADB", new int[]{1, 0}, new String[]{"AOA", "ADB"},
                        "重启 App 生效", "★改成 ADB 会直接连不上，别动★（界面创建时读一次）", true),
                booleanItem("CONTENT_ENCRYPTION", "内容加密", "数据是否加密传输（协议开关）",
                        "重连生效", "★真实 OEM 配置里是「启用」；本代码内置默认是「关闭」。与手机端不匹配会直接连不上，改前想清楚★（连接建立时读，决定是否发 codec 消息）", true),
                choiceItem("ENGINE_TYPE", "车机动力类型", "随能力声明上报给手机",
                        new int[]{0, 1}, new String[]{"汽油车", "电动车"},
                        "重启 App 生效", "只随能力清单上报手机（界面创建时构建一次）", false),
                choiceItem("INPUT_DISABLE", "禁用输入", "是否禁用输入（1 = 禁用）", new int[]{1, 0},
                        new String[]{"禁用", "不禁用"},
                        "重启 App 生效", "只随能力清单上报手机（界面创建时构建一次）", false),
                booleanItem("FOCUS_UI", "焦点 UI", "是否声明支持焦点 UI",
                        "重启 App 生效", "只随能力清单上报手机（界面创建时构建一次）", false),
                choiceItem("VEHICLE_CHANNEL", "车机渠道号",
                        "随统计消息上图的车机身份号（手机侧授权凭证，并决定出流分辨率档案）",
                        channelValues, AlertDialogHelper.CHANNEL_LABELS,
                        "重连生效",
                        "★第 5 位 = 音轨标志：1 单音轨 / 2 双音轨（媒体+导航两路），\n  已由官方手机端枚举证实（AUDI 20041100 / AUDI_DUAL_AUDIO 20042100 等 5 对）。\n" +
                        "★鉴权：手机 checkChannel() 只要求匹配 2\\d{7} 且不等于 20000000/20000001，\n" +
                        "  所以上面 11 个号都能过鉴权，不会因为「没权限」被踢。\n" +
                        "★出流分辨率由手机云端白名单决定（key 就是渠道号），不命中就走默认档：\n" +
                        "  20022100 实测 1920x720 零变形；20012100 实测 1280x720，横向拉 1.5x；\n" +
                        "  其余 9 个号未实测，云端配置也可能随版本变，所以暂不删，只标注。\n" +
                        "★已知硬编码副作用（挑号前先看这里）：\n" +
                        "  20042100 = 不支持高清 + 奥迪异形屏 + 三星车联强开 OpenGL + 强制手机 MIC（最重）；\n" +
                        "  20011100 = 强制 8:3 宽屏比；\n" +
                        "  20202100 = 手机 MIC + 手机出唤醒音；\n" +
                        "  20041100 = 不上报巡航状态。\n" +
                        "★车机请求尺寸已按官方 13 档吸附（VideoResolutionTable），不受渠道号影响。", true),
                booleanItem("VEHICLE_RESOLUTION_SCALE", "强制车机分辨率比例",
                        "向手机发 DISABLE_RESOLUTION_OPTION，让其按车机上报比例出流",
                        "重连生效",
                        "★手机端 FeatureConfigManager 收到 key=DISABLE_RESOLUTION_OPTION、value=1 时，\n  "
                                + "会置 Recorder.useVehicleResolution=true，使 getScreenScale() 直接用\n"
                                + "  车机上报的 destWidth/destHeight，而不是手机自己猜的宽屏比。\n"
                                + "★不保证一定生效：最终还要看手机端 isRecommandScale()，\n"
                                + "  它由云端 scale 或手机端用户在设置里手选决定，车机端碰不到。\n"
                                + "  实测判据：手机 logcat tag=VideoResolution，看\n"
                                + "  getEncodeResolution w=: h=: 打出来的实际值。\n"
                                + "★内置默认关闭；只在能力清单里随 FeatureConfig 上报（界面创建时构建一次）。\n"
                                + "★手机端支持的 13 档（官方 BOX_SUPPORT_RESOLUTION）：\n"
                                + "  " + rs.toString(), true),
        }),

        // ===================== 解码（1 条） =====================
        new ConfigGroup("解码", 0x0D, new ConfigItem[]{
                booleanItem("NEED_MORE_DECODE_TIME", "解码等待加长", "车机解码容易丢帧时打开（input2Decoder 等待改 1000ms）",
                        "重启 App 生效", "★只在 DecodeUtil 构造时读一次 ⇒ 改完必须退出应用重进★", false),
        }),
        };
    }

    /** 读某项的当前值（布尔项返回 1/0，其余返回存储值）*/
    public static int readValue(ConfigItem item) {
        // Boolean items go through isEnabled and are normalized to 1/0. Any other truthy state
        // stored for such a key still reads as exactly 1.
        if (item.isBoolean) {
            return OverrideStore.getInstance().isEnabled(item.key) ? 1 : 0;
        }
        // Choice items return the raw stored int, which may not be one of item.values. Callers
        // handle that case through indexOfValue returning -1.
        int v = OverrideStore.getInstance().getValue(item.key);
        return v;
    }

    /** 输出全量配置快照：摸底用 */
    public static void dumpAll(String scene) {
        // A single try wraps the whole dump, so an exception on one item stops the remaining items
        // and the end line is not logged.
        try {
            Logger2.traceError("CfgAudit", "[CFG-DUMP] ===== scene=" + scene + " =====");
            // Counts catalog items only. The extra VOICE_WAKEUP "really effective" line is not
            // counted.
            int total = 0;
            for (ConfigGroup grp : GROUPS) {
                Logger2.traceError("CfgAudit", "[CFG-DUMP] -- " + grp.name + " --");
                for (ConfigItem it : grp.items) {
                    int v = readValue(it);
                    String lab;
                    int idx = indexOfValue(it, v);
                    // Uses the first candidate equal to v. For boolean items the value 1 maps to
                    // labels[0], "启用".
                    if (idx >= 0) lab = it.labels[idx];
                    else lab = "未知(" + v + ")"; // 未登记值也要直说
                    // The source column shows whether the user set an override or the default
                    // applies, independent of whether the value equals a candidate.
                    boolean overridden = OverrideStore.hasOverride(it.key);
                    Logger2.traceError("CfgAudit", "[CFG-DUMP] " + padRight(it.key) + " = "
                            + padRight3(String.valueOf(v)) + " " + padRight14(lab) + " src="
                            + (overridden ? "用户" : "默认") + " " + it.applyNote);
                    total++;
                    // VOICE_WAKEUP 额外打印设置页「语音唤醒」的真实开关值
                    if ("VOICE_WAKEUP".equals(it.key)) {
                        // The stored VOICE_WAKEUP value is shown above; this line adds the
                        // settings-page switch that actually controls wakeup, so a mismatch
                        // between the two is visible in one dump.
                        int actual = VehicleAudioState.isVoiceWakeupEnabled() ? 1 : 0;
                        String actualLab = actual != 0 ? "启用" : "关闭";
                        Logger2.traceError("CfgAudit", "[CFG-DUMP] " + padRight("↳真实生效") + " = "
                                + padRight3(String.valueOf(actual)) + " " + padRight14(actualLab)
                                + " src=设置页「语音唤醒」 重启 App 生效（本项改了不生效）");
                    }
                }
            }
            Logger2.traceError("CfgAudit", "[CFG-DUMP] ===== end cnt=" + total + " =====");
        } catch (Exception e) {
            StreamTypeMapping.logException(e, new StringBuilder("dumpAll err: "), "DebugConfigItems");
        }
    }

    /** 变更日志：写入前后值、回读结果与生效方式 */
    public static void logChange(ConfigItem item, int from, int to, boolean setOk) {
        try {
            // Reads the value back through the same path as dumpAll instead of trusting `to`, so a
            // store that ignored or normalized the write is caught.
            int readBack = readValue(item);
            String sideEffect = item.applyNote;
            int idx = indexOfValue(item, readBack);
            String lab = idx >= 0 ? item.labels[idx] : "未知(" + readBack + ")";
            // Example: a change from 1 to 0 with setOk true and a read-back of 0 gives OK. If the
            // read-back is still 1, or setOk is false, the mismatch marker is printed instead.
            String verdict = (setOk && readBack == to) ? "OK" : "*** 与期望不一致 ***";
            Logger2.traceError("CfgAudit", "[CFG-SET ] " + padRight(item.key)
                    + " | " + (setOk ? "写入成功" : "写入失败")
                    + " | " + from + " -> " + to
                    + " | 回读=" + readBack + "(" + lab + ") " + verdict
                    + " | " + sideEffect
                    + ("不生效（无消费方）".equals(sideEffect) ? " | ★本项无消费方，改了不生效★" : ""));
        } catch (Exception e) {
            StreamTypeMapping.logException(e, new StringBuilder("dumpChange err: "), "DebugConfigItems");
        }
    }

    /**
     * Same padding as padRight, but to width 14, for the label column.
     */
    private static String padRight14(String s) {
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < 14) sb.append(' ');
        return sb.toString();
    }

    /** 在一项的候选值里找到等值的索引 */
    public static int indexOfValue(ConfigItem item, int value) {
        // Linear scan that returns the first index whose candidate equals value, or -1. Duplicate
        // candidates would always resolve to the earlier label.
        for (int i = 0; i < item.values.length; i++) {
            if (item.values[i] == value) return i;
        }
        return -1;
    }

    /** 左对齐补空格到 3 位 */
    private static String padRight3(String s) {
        // Width-3 column for the numeric value. Wider values, such as multi-digit channel numbers,
        // are left as they are.
        StringBuilder sb = new StringBuilder(s);
        while (sb.length() < 3) sb.append(' ');
        return sb.toString();
    }

    /** 生成某项的实际生效说明；没有对应说明的项返回 null */
    public static String describeEffective(ConfigItem item) {
        // A null item, and any key other than the three handled below, yield null.
        if (item == null) return null;
        String key = item.key;
        if ("VOICE_MIC".equals(key)) {
            try {
                // Combines the raw VOICE_MIC store value with the settings page's live mode,
                // source and implementation, so both paths can be compared side by side.
                int micSrc = VehicleAudioState.getUserMicSource();
                int mode = VehicleAudioState.getMicMode();
                String out = "本项存值：" + OverrideStore.getInstance().getValue("VOICE_MIC")
                        + "\n设置页档位：" + VehicleAudioState.getMicSourceName(mode)
                        + "（来源=" + (micSrc == 1 ? "手机麦" : "车机麦")
                        + "　实现=";
                int impl = VehicleAudioState.getUserMicImpl();
                // An implementation index outside 0..1 is shown as MIC_IMPL_NAMES[0]. For example,
                // impl -1 or 2 both display entry 0.
                return out + VehicleAudioState.MIC_IMPL_NAMES[(impl < 0 || impl > 1) ? 0 : impl] + "）"
                        + "\n★本项只切来源，「标准/增强」保持不变 —— 要换实现请去设置页★";
            } catch (Exception e) {
                StreamTypeMapping.logException(e, new StringBuilder("effectiveInfo(mic) err: "), "CfgAudit");
                // Any failure while reading this state yields the fixed "读取失败" text instead of
                // propagating.
                return "读取失败";
            }
        }
        if ("VEHICLE_CHANNEL".equals(key)) {
            try {
                int v = OverrideStore.getInstance().getValue("VEHICLE_CHANNEL");
                boolean hasOverride = OverrideStore.hasOverride("VEHICLE_CHANNEL");
                // 存值不在上报候选名单里时会被忽略
                String s = String.valueOf(v);
                boolean inList = false;
                if (s != null) {
                    // The string comes from String.valueOf(int), so it is never null and has no
                    // surrounding spaces; the null check and trim do not change the outcome.
                    String trimmed = s.trim();
                    String[] ids = AlertDialogHelper.CHANNEL_IDS;
                    for (int i = 0; i < 11; i++) {
                        if (ids[i].equals(trimmed)) { inList = true; break; }
                    }
                }
                String note = inList ? "" : "（不在候选内，会被忽略）";
                return "本项存值：" + v + note
                        + "\n实际生效：" + AlertDialogHelper.getEffectiveChannel()
                        + "\n来源："
                        + (hasOverride ? "调试页本项" : "未覆盖 ⇒ 走旧 pref / 缺省值")
                        + "\n★改完重连才生效（随统计消息在协议匹配后发出）★";
            } catch (Exception e) {
                StreamTypeMapping.logException(e, new StringBuilder("effectiveInfo(channel) err: "), "CfgAudit");
                return "读取失败";
            }
        }
        if ("AUDIO_TRACK_STREAM_TYPE".equals(key)) {
            try {
                int v = OverrideStore.getInstance().getValue("AUDIO_TRACK_STREAM_TYPE");
                // A result of 0 from codeOf makes the stored value display as private or unknown
                // instead of calling describe.
                int canonCode = StreamTypeMapping.codeOf(v);
                int reflectedRaw = AudioRouteState.resolveStream(1);
                int reflectedCode = StreamTypeMapping.usageOf(reflectedRaw);
                int manualPort = AudioRouteState.portOf(1);
                boolean byStream = AudioRouteState.usesStreamRouting(1);
                String source = "调试页本项";
                // The source switches to the settings page's navigation channel when the current
                // route for this track has a port of 0 or more; otherwise this debug item is
                // reported as the source.
                if (AudioRouteState.portOf(AudioRouteState.currentRoute(1)) >= 0) {
                    source = "设置页「导航音频通道」";
                }
                StringBuilder sb = new StringBuilder();
                sb.append("本项存值：").append(v).append(canonCode == 0
                        ? "（车厂私有/未知名）"
                        : "（" + StreamTypeMapping.describe(canonCode) + "）");
                sb.append("\n实际生效（TTS/导航路）：").append(StreamTypeMapping.describe(reflectedRaw));
                sb.append("　STREAM=").append(StreamTypeMapping.streamOf(reflectedRaw));
                sb.append("　USAGE=").append(reflectedCode);
                sb.append("\n建轨方式：")
                        .append(byStream ? "标准（按 STREAM）" : "标准增强（按 USAGE）");
                sb.append(" ⇒ 实际用 ");
                String used;
                // The build-mode line reports either the stream number or the usage code,
                // depending on usesStreamRouting, matching the two ways the track can be built.
                if (byStream) {
                    // 超出合法 stream 范围时按媒体(3)显示
                    int stream = StreamTypeMapping.streamOf(reflectedRaw);
                    // A stream outside 0..14 is displayed as 3. For example, streamOf returning -1
                    // shows "STREAM 3".
                    used = "STREAM " + (stream >= 0 && stream < 15 ? StreamTypeMapping.streamOf(reflectedRaw) : 3);
                } else {
                    used = "USAGE " + reflectedCode;
                }
                sb.append(used);
                // The manually entered port line is added only when portOf returns 0 or more, and
                // the text says it takes precedence over the stream or usage above.
                if (manualPort >= 0) {
                    sb.append("\n★设置页手输端口=").append(manualPort)
                            .append("（优先于上面，现在真正用的是它）");
                }
                sb.append("\n来源：").append(source);
                return sb.toString();
            } catch (Exception e) {
                StreamTypeMapping.logException(e, new StringBuilder("effectiveInfo err: "), "CfgAudit");
                // Unlike the other two branches, the failure text here keeps the "实际生效" prefix.
                return "实际生效：读取失败";
            }
        }
        // Items without a dedicated explanation get null, so the caller can show nothing extra for
        // them.
        return null;
    }
}

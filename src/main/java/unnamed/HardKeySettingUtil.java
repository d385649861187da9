/*
 * Keeps the configurable function-key names, their display names and their default Android key
 * codes. User bindings are stored in Prefs under the prefixes USER_HARDKEY_, USER_HARDKEY_SCAN_,
 * USER_HARDKEY_ACT_ and USER_HARDKEY_EXTRA_, each followed by the key name. The effective code
 * comes from `getKeyCode`: a stored positive code wins, -2 disables the key, and otherwise the
 * default applies. The insertion order of `keyCodeToName` sets the export order and the search
 * order, and import accepts only the names that map contains.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class HardKeySettingUtil {

    /** 可配置的功能键名 → 显示名称 */
    public static final LinkedHashMap<String, String> keyCodeToName = new LinkedHashMap<>();
    /** 功能键名 → 默认 keyCode */
    public static final LinkedHashMap<String, Integer> keyCodeToCode = new LinkedHashMap<>();

    /**
     * Unknown names come back as they are, and null comes back as the text "null".
     */
    public static String getKeyName(String keyCode) {
        String name = keyCode == null ? null : keyCodeToName.get(keyCode);
        return name != null ? name : String.valueOf(keyCode);
    }

    static {
        keyCodeToName.put("KEYCODE_SEEK_ADD",    "下一首");
        keyCodeToName.put("KEYCODE_SEEK_SUB",   "上一首");
        keyCodeToName.put("KEYCODE_MEDIA_START", "播放");
        keyCodeToName.put("KEYCODE_MEDIA_STOP",  "停止");
        keyCodeToName.put("KEYCODE_OK",   "确定键");
        keyCodeToName.put("KEYCODE_PHONE_CALL",   "接听电话");
        keyCodeToName.put("KEYCODE_PHONE_END",    "挂断电话");
        keyCodeToName.put("KEYCODE_HOME", "主界面");
        keyCodeToName.put("KEYCODE_BACK", "返回");
        // With no default code, this key resolves to -1 and exports as an empty value until the
        // user binds it.
        keyCodeToName.put("KEYCODE_THEME_TOGGLE", "日夜切换");

        // 默认 keyCode（日夜切换没有默认值）
        keyCodeToCode.put("KEYCODE_SEEK_ADD",    KeyEvent.KEYCODE_MEDIA_NEXT);
        keyCodeToCode.put("KEYCODE_SEEK_SUB",    KeyEvent.KEYCODE_MEDIA_PREVIOUS);
        keyCodeToCode.put("KEYCODE_MEDIA_START", KeyEvent.KEYCODE_MEDIA_PLAY);

        keyCodeToCode.put("KEYCODE_MEDIA_STOP",  KeyEvent.KEYCODE_MEDIA_STOP);
        keyCodeToCode.put("KEYCODE_OK",          KeyEvent.KEYCODE_DPAD_CENTER);

        keyCodeToCode.put("KEYCODE_PHONE_CALL",   KeyEvent.KEYCODE_CALL);
        keyCodeToCode.put("KEYCODE_PHONE_END",    KeyEvent.KEYCODE_ENDCALL);
        keyCodeToCode.put("KEYCODE_HOME",        KeyEvent.KEYCODE_HOME);
        keyCodeToCode.put("KEYCODE_BACK",        KeyEvent.KEYCODE_BACK);
    }

    // =================== 导入/导出 ===================

    /**
     * 导出全部硬键绑定为文本
     * 格式：每行 keyName=code[:scanCode[:actionType]]，未绑定时为 keyName=，禁用时为 keyName=-2
     */
    public static String exportConfig() {
        // If an error occurs, the text built so far is returned.
        StringBuilder sb = new StringBuilder();
        try {
            for (String keyName : keyCodeToName.keySet()) {
                if (keyName == null) continue;
                sb.append(keyName).append('=');
                // The effective code includes defaults, so unbound keys export their default code,
                // and importing that text stores those codes as user bindings.
                int code = getKeyCode(keyName);
                // A disabled key exports as "name=-2" and keys with no effective code as "name=".
                // When only an action is set, scan is written as 0 to keep the action in the third
                // field. Example: code 87, no scan, action 2 gives "KEYCODE_SEEK_ADD=87:0:2".
                if (getStoredKeyCode(keyName) == -2) {
                    sb.append(-2);
                } else if (code > 0) {
                    sb.append(code);
                    int scan = getStoredScanCode(keyName);
                    int act = getBoundActionType(keyName);
                    if (scan > 0 || act > 0) sb.append(':').append(scan > 0 ? scan : 0);
                    if (act > 0) sb.append(':').append(act);
                }
                sb.append('\n');
            }
        } catch (Exception e) {
            AppLog.error("HardKeySettingUtil", "exportConfig error");
        }
        return sb.toString();
    }

    /**
     * 从文本导入硬键绑定配置（行以换行或 ; 分隔，空行和 # 开头的行忽略）
     * 支持格式：
     * - keyName=code
     * - keyName=code:scanCode
     * - keyName=code:scanCode:type — type 只接受 0~2，其他值按 0 处理
     * - keyName= — 取消该键位绑定
     * - keyName=-2 — 禁用该键
     * @return {ok, skipped}
     */
    public static int[] importConfig(String config) {
        int ok = 0, skipped = 0;
        // Null or empty input returns {0, 0} without reading any settings.
        if (config == null || config.length() == 0) return new int[]{0, 0};
        try {
            // Both newlines and ';' separate entries, so "A=1;B=2" holds two lines.
            for (String line : config.split("[\\n;]")) {
                line = line.trim();
                if (line.length() == 0 || line.startsWith("#")) continue;
                int eq = line.indexOf('=');
                // A line with no '=' or with '=' in the first position counts as skipped.
                if (eq <= 0) { skipped++; continue; }
                String keyName = line.substring(0, eq).trim();
                String codeStr = line.substring(eq + 1).trim();
                if (!keyCodeToName.containsKey(keyName)) { skipped++; continue; }
                try {
                    // An empty value removes the stored code, scan code, extra codes and action,
                    // which restores the default.
                    if (codeStr.length() == 0) {
                        setBoundKeyCode(0, keyName);
                        setBoundActionType(0, keyName);
                        ok++;
                    } else {
                        // Only the text before the first comma is used; for example "87:0:2,88"
                        // becomes "87:0:2".
                        String cf = codeStr.split(",")[0].trim();
                        String[] parts = cf.split(":");
                        int code = Integer.parseInt(parts[0].trim());
                        // Zero and negative values are rejected, except -2, which disables the key.
                        if (code <= 0 && code != -2) { skipped++; continue; }
                        int scan = 0, aType = 0;
                        if (parts.length > 1) scan = Integer.parseInt(parts[1].trim());
                        if (parts.length > 2) {
                            int tm = Integer.parseInt(parts[2].trim());
                            // A type outside 0 to 2 is stored as 0.
                            if (tm >= 0 && tm <= 2) aType = tm;
                        }
                        // The scan code and action are written after the key code, so for -2 they
                        // replace the cleared values; for example "KEYCODE_BACK=-2:5:1" leaves the
                        // key disabled with scan code 5 and action 1.
                        setBoundKeyCode(code, keyName);
                        setBoundScanCode(scan, keyName);
                        setBoundActionType(aType, keyName);
                        clearExtraKeyCodes(keyName);
                        ok++;
                    }
                } catch (Exception e) { skipped++; }
            }
        } catch (Exception e) {
            AppLog.error("HardKeySettingUtil", "importConfig error");
        }
        // The summary is logged even when the outer loop stopped early.
        AppLog.error("HardKeySettingUtil", "[HARDKEY] importConfig done: ok=" + ok + " skipped=" + skipped);
        return new int[]{ok, skipped};
    }

    /**
     * 当前生效的 keyCode：用户保存的值，未保存时为默认值；-1 = 无或已禁用
     */
    public static int getKeyCode(String keyName) {
        // A stored -1 means nothing is saved, so the default is used. For example, a bare
        // KEYCODE_SEEK_ADD resolves to KEYCODE_MEDIA_NEXT, while a stored -2 gives -1.
        int saved = getStoredKeyCode(keyName);
        if (saved == -2) return -1;
        if (saved > 0) return saved;
        Integer def = keyCodeToCode.get(keyName);
        return def != null ? def : -1;
    }

    /**
     * 设置绑定的物理keyCode写入SP（-2=禁用，<=0=清除）
     */
    public static void setBoundKeyCode(int keyCode, String keyName) {
        try {
            // A positive code keeps the stored scan code and action and removes only the extra
            // codes; -2 and other non-positive values also reset the scan code and action.
            if (keyCode == -2) {
                // 显式禁用
                Prefs.getInstance().putInt(-2, "USER_HARDKEY_" + keyName);
                clearScanCode(keyName);
                clearExtraKeyCodes(keyName);
                setBoundActionType(0, keyName);
            } else if (keyCode <= 0) {
                // 清除绑定，恢复默认
                Prefs.getInstance().remove("USER_HARDKEY_" + keyName);
                clearScanCode(keyName);
                clearExtraKeyCodes(keyName);
                setBoundActionType(0, keyName);
            } else {
                Prefs.getInstance().putInt(keyCode, "USER_HARDKEY_" + keyName);
                clearExtraKeyCodes(keyName);
            }
        } catch (Exception e) {
            AppLog.error("HardKeySettingUtil", "setBoundKeyCode error");
        }
    }

    /**
     * 设置绑定物理键的 scanCode（<=0=清除）
     */
    public static void setBoundScanCode(int scanCode, String keyName) {
        try {
            // Zero or negative values remove the stored scan code.
            if (scanCode > 0) {
                Prefs.getInstance().putInt(scanCode, "USER_HARDKEY_SCAN_" + keyName);
            } else {
                clearScanCode(keyName);
            }
        } catch (Exception e) {
            AppLog.error("HardKeySettingUtil", "setBoundScanCode error");
        }
    }

    /**
     * 获取绑定的业务功能类型（0=未设置）
     */
    public static int getBoundActionType(String keyName) {
        // Read failures return 0 without logging.
        try {
            return Prefs.getInstance().getInt(0, "USER_HARDKEY_ACT_" + keyName);
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * 设置业务功能类型（0=清除）
     */
    public static void setBoundActionType(int actionType, String keyName) {
        try {
            if (actionType == 0) {
                Prefs.getInstance().remove("USER_HARDKEY_ACT_" + keyName);
            } else {
                Prefs.getInstance().putInt(actionType, "USER_HARDKEY_ACT_" + keyName);
            }
        } catch (Exception e) {
            AppLog.error("HardKeySettingUtil", "setBoundActionType error");
        }
    }

    /**
     * 判断keyCode是否已被某个功能键占用
     */
    public static boolean isKeyCodeBound(int keyCode) {
        // Effective codes are compared, so a default code counts as bound even when nothing is
        // saved.
        if (keyCode <= 0) return false;
        for (String kn : keyCodeToName.keySet()) {
            if (isKeyBoundTo(keyCode, kn)) return true;
        }
        return false;
    }

    /**
     * 检查指定keyName是否正好绑定到这个keyCode
     */
    public static boolean isKeyBoundTo(int keyCode, String keyName) {
        if (keyName == null || keyCode <= 0) return false;
        return getKeyCode(keyName) == keyCode;
    }

    /**
     * 根据 keyCode 或 scanCode 反查功能键名，跳过 excludedKeyName
     */
    public static String findKeyName(int keyCode, int scanCode, String excludedKeyName) {
        // Returns the first name in map order. For each name the key code is tried before the scan
        // code, and scan codes match only stored values.
        if (keyCode <= 0 && scanCode <= 0) return null;
        for (Map.Entry<String, String> e : keyCodeToName.entrySet()) {
            String kn = e.getKey();
            if (kn != null && kn.equals(excludedKeyName)) continue;
            if (keyCode > 0 && isKeyBoundTo(keyCode, kn)) return kn;
            if (scanCode > 0 && getStoredScanCode(kn) == scanCode) return kn;
        }
        return null;
    }

    // =================== SP 存储键 ===================
    public static int getStoredKeyCode(String keyName) {
        try {
            // Returns -1 when nothing is stored or on error, and -2 when the key is disabled.
            return Prefs.getInstance().getInt(-1, "USER_HARDKEY_" + keyName);
        } catch (Exception e) {
            AppLog.error("HardKeySettingUtil", "getStoredKeyCode error");
            return -1;
        }
    }

    /**
     * 获取保存的 scanCode
     * @return scanCode > 0 或 0
     */
    public static int getStoredScanCode(String keyName) {
        try {
            int v = Prefs.getInstance().getInt(0, "USER_HARDKEY_SCAN_" + keyName);
            // A stored value of zero or less is reported as 0.
            return v > 0 ? v : 0;
        } catch (Exception e) {
            AppLog.error("HardKeySettingUtil", "getStoredScanCode error");
            return 0;
        }
    }

    public static void clearScanCode(String keyName) {
        try {
            Prefs.getInstance().remove("USER_HARDKEY_SCAN_" + keyName);
        } catch (Exception e) {
            AppLog.error("HardKeySettingUtil", "clearScanCode error");
        }
    }

    // =================== 额外 KeyCode ===================

    /** 清除额外 keyCode 存储 */
    public static void clearExtraKeyCodes(String keyName) {
        try {
            // Extra codes are removed whenever a code is bound, cleared or disabled.
            Prefs.getInstance().remove("USER_HARDKEY_EXTRA_" + keyName);
        } catch (Exception e) {
            AppLog.error("HardKeySettingUtil", "clearExtraKeyCodes error");
        }
    }
}

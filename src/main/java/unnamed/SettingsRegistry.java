/*
 * Holds a fixed map from string keys to filter objects. Two helpers turn an arbitrary value into a
 * boxed Float or Long, returning null whenever the value is not a Number or cannot be represented.
 */
package unnamed;

import java.util.Map;

public abstract class SettingsRegistry {
    /**
     * Built once when the class loads. The first two keys map to SettingFilter objects, each made
     * from a set of setting names and a list of strings; the second key's list is empty. The last
     * two keys share the same PictureSettings instance.
     */
    public static final Map settingsByKey = MapUtils.ofPairs(new ValuePair[]{new ValuePair("xcertplay_airplay", new SettingFilter(SetUtils.setOf(new String[]{"display_scale_tenths", "ui_scale_percent", "hevc_enabled", "hevc_software_decoder", "advanced_audio_channel_mapping", "audio_focus_enabled", "audio_focus_auto_yield", "disable_media_key_audio_focus", "media_audio_channel", "navigation_audio_channel", "navigation_stream_type", "wireless_enabled", "wireless_hotspot_mode", "wifi_p2p_preferred_channel", "manual_hotspot_band", "manual_hotspot_channel", "manual_hotspot_security", "app_appearance", "ambient_lux_threshold", "display_fps", "media_buffer_ms", "main_buffered_audio", "speech_without_8_16_khz", "car_bluetooth_audio", "call_echo_cancellation", "call_voice_filter", "smooth_video", "direct_video_output", "low_latency_decoder", "mtk_decoder_tuning", "fps_counter", "adb_cluster_activity_enabled", "center_map_overlay", "center_map_auto_hide", "center_map_follows_dashboard", "settings_gesture_fingers", "display_width_physical_mm", "display_physical_size_basis", "right_hand_drive", "hide_top_bar", "hide_bottom_bar", "harman_fullscreen", "safe_area_draw_outside", "main_display_disable_safe_area", "adapt_pip_resolution", "auto_start_on_boot", "bt_suspend_during_carplay", "hide_byd_call_popup", "bt_suspend_delay_seconds", "location_reporting_enabled", "external_controller", "usb_charging_current"}), ListUtils.listOf(new String[]{"cluster_", "carplay_night_"}))), new ValuePair("diplay", new SettingFilter(SetUtils.setOf(new String[]{"auto_connect", "connect_on_phone_bluetooth", "default_connection_mode", "settings_force_full_layout", "app_appearance_button", "byd_vehicle_advanced", "picture_controls", "settings_gesture_fingers"}), EmptyList.INSTANCE)), new ValuePair("carplay_picture", PictureSettings.INSTANCE), new ValuePair("diplay_car_hotspot", PictureSettings.INSTANCE)});

    public static final Float toFloatOrNull(Object obj) {
        // Any value that is not a Number, including null, yields null.
        Number number = obj instanceof Number ? (Number) obj : null;
        if (number != null) {
            double doubleValue = number.doubleValue();
            // Comparing against Double.MAX_VALUE rejects both infinities and NaN, since any
            // comparison involving NaN is false.
            if (Math.abs(doubleValue) <= 1.7976931348623157E308d) {
                float f = (float) doubleValue;
                // values outside the float range become infinite and are rejected
                if (Math.abs(f) <= Float.MAX_VALUE) {
                    return Float.valueOf(f);
                }
            }
        }
        return null;
    }

    public static final Long toLongOrNull(Object obj) {
        Number number = obj instanceof Number ? (Number) obj : null;
        if (number != null) {
            double doubleValue = number.doubleValue();
            // Only a finite whole number between about -2^63 and 2^63 passes. For example, 42.0
            // returns 42, while 2.5 fails the remainder test and returns null.
            if (Math.abs(doubleValue) <= 1.7976931348623157E308d && doubleValue % 1.0d == 0.0d && doubleValue >= -9.223372036854776E18d && doubleValue <= 9.223372036854776E18d) {
                return Long.valueOf((long) doubleValue);
            }
        }
        return null;
    }
}

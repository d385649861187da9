package unnamed;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;

import com.evvelin.xcertplay.DiPlayActivity;

/**
 * The settings rows' change callbacks; kind picks the setting. Switch kinds get a Boolean,
 * number kinds an Integer and choice kinds the picked index.
 */
public final class SwitchCallback implements OneArgFunction {
    public final int kind;
    public final DiPlayActivity activity;

    public SwitchCallback(int kind, DiPlayActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object a(Object obj) {
        DiPlayActivity activity = this.activity;
        switch (kind) {
            case 0:
                putBoolean("xcertplay_airplay", "launcher_map_sharing", obj);
                break;
            case 4:
                putBoolean("xcertplay_airplay", "fps_counter", obj);
                break;
            case 11:
                putBoolean("diplay", "auto_connect", obj);
                break;
            case 12:
                putBoolean("diplay", "connect_on_phone_bluetooth", obj);
                break;
            case 13:
                putBoolean("xcertplay_airplay", "auto_start_on_boot", obj);
                break;
            case 14:
                // An accessibility service can only be turned on or off by the user, in the
                // system's accessibility settings.
                activity.startActivity(new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                break;
            case 21:
                putBoolean("xcertplay_airplay", "adapt_pip_resolution", obj);
                break;
            case 22:
                putBoolean("diplay", "settings_force_full_layout", obj);
                // The layout is chosen when the screen is built.
                activity.recreate();
                break;
            case 23:
                putInt("xcertplay_airplay", "carplay_night_ambient_delay_seconds", obj);
                break;
            case 24:
                putInt("xcertplay_airplay", "ui_scale_percent", obj);
                break;
            case 25:
                // Index 0 is 30 fps, 1 is 60 fps.
                activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putInt("display_fps", ((Integer) obj).intValue() == 1 ? 60 : 30).apply();
                break;
            case 26:
                putInt("xcertplay_airplay", "pip_width", obj);
                break;
            case 27:
                putInt("xcertplay_airplay", "pip_height", obj);
                break;
            case 28:
                putBoolean("xcertplay_airplay", "hide_byd_call_popup", obj);
                break;
            default:
                putBoolean("xcertplay_airplay", "advanced_audio_channel_mapping", obj);
                break;
        }
        return Unit.INSTANCE;
    }

    private void putBoolean(String file, String key, Object value) {
        activity.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putBoolean(key, ((Boolean) value).booleanValue()).apply();
    }

    private void putInt(String file, String key, Object value) {
        activity.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putInt(key, ((Integer) value).intValue()).apply();
    }
}

package unnamed;

import android.content.Context;

/** Whether the phone audio route is also wanted for calls in other apps (a BYD output setting). */
public final class PhoneAudioSupport {
    public static boolean isWatchEnabled(Context context) {
        return context.getSharedPreferences("diplay_byd_outputs", Context.MODE_PRIVATE)
                .getBoolean("phone_audio_route_apps_experimental", false);
    }
}

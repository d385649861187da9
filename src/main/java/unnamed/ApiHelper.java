/*
 * Groups static single-call wrappers around Android framework setters on audio attribute builders,
 * audio track builders and views, plus a BlendModeColorFilter factory; each method forwards its
 * arguments unchanged, and noop does nothing.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.BlendModeColorFilter;
import android.graphics.Matrix;
import android.media.AudioAttributes;
import android.media.AudioTrack;
import android.view.View;

public abstract class ApiHelper {
    public static void allowCapture(AudioAttributes.Builder builder) {
        builder.setAllowedCapturePolicy(1);
    }

    public static BlendModeColorFilter createBlendFilter(int n, BlendMode blendMode) {
        return new BlendModeColorFilter(n, blendMode);
    }

    public static void muteHaptics(AudioAttributes.Builder builder) {
        builder.setHapticChannelsMuted(true);
    }

    public static void noop() {
    }

    public static void setOffload(AudioTrack.Builder builder, boolean bl) {
        builder.setOffloadedPlayback(bl);
    }

    public static void transformToGlobal(Matrix matrix, View view) {
        // The framework call rewrites the passed matrix in place rather than returning a new one.
        view.transformMatrixToGlobal(matrix);
    }

    public static void disallowForceDark(View view) {
        view.setForceDarkAllowed(false);
    }
}

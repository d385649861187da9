package unnamed;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.view.View;
import java.io.File;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Cancel, refresh and click callbacks, by kind:
 * 8 closes the ADB connection published in an AtomicReference;
 * 13 applies the stored picture adjustments to a PictureSettingsController's texture view;
 * 14 unregisters a now-playing callback;
 * 15 re-evaluates a ClusterMusicView after one of its settings changed;
 * 21 hands a result to a OneArgFunction callback;
 * 22 dismisses a dialog (a cancel button);
 * 24 removes the leftovers of interrupted journal writes from a journal directory;
 * 28 releases a ClusterMapSurface whose map was removed.
 */
public final class CancelListener implements Runnable, View.OnClickListener, Releasable {
    public final Object target;
    public final int kind;

    public CancelListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public final void cancel() {
        switch (kind) {
            case 8: {
                AdbConnection connection = (AdbConnection) ((AtomicReference) target).get();
                if (connection != null) {
                    connection.cancel();
                }
                return;
            }
            case 14:
                NowPlayingRegistry.listeners.remove(target);
                return;
            default:
                run();
        }
    }

    public final void onCancel() {
        run();
    }

    public final void refresh() {
        run();
    }

    /** Kind 21: the ADB grants succeeded, so the setting they guard is applied. */
    @Override
    public final void release() {
        invoke(Boolean.TRUE);
    }

    /** Kind 21: passes the result on. */
    public final Object invoke(Object result) {
        if (kind == 21) {
            return ((OneArgFunction) target).a(result);
        }
        run();
        return Unit.INSTANCE;
    }

    @Override
    public final void onClick(View view) {
        run();
    }

    @Override
    public final void run() {
        switch (kind) {
            case 8:
            case 14:
                cancel();
                return;
            case 13:
                applyPicture((PictureSettingsController) target);
                return;
            case 15: {
                ClusterMusicView view = (ClusterMusicView) target;
                view.updateVisibility();
                return;
            }
            case 22:
                ((Dialog) target).dismiss();
                return;
            case 24:
                // AtomicFile's temporary and backup copies of the journal.
                new File((File) target, "journal.new").delete();
                new File((File) target, "journal.bak").delete();
                return;
            case 28:
                ((ClusterMapSurface) target).release();
                return;
            default:
                return;
        }
    }

    /**
     * Builds a color matrix from brightness, contrast, saturation and warmth (the order of
     * ImageAdjustments.KEYS). Each value is taken relative to the middle of its range, so the
     * middle means no change; all at the middle removes the filter.
     */
    private static void applyPicture(PictureSettingsController controller) {
        if (controller.closed) {
            return;
        }
        SharedPreferences preferences = controller.preferences;
        List keys = ImageAdjustments.KEYS;
        float[] amounts = new float[4];
        boolean neutral = true;
        for (int i = 0; i < keys.size() && i < amounts.length; i++) {
            String key = (String) keys.get(i);
            IntRange range = ImageAdjustments.rangeFor(key);
            float middle = (range.min + range.max) / 2.0f;
            float half = Math.max(1.0f, (range.max - range.min) / 2.0f);
            amounts[i] = (ImageAdjustments.loadValue(preferences, key) - middle) / half;
            neutral &= amounts[i] == 0.0f;
        }
        if (neutral) {
            controller.textureView.setLayerPaint(null);
            return;
        }
        ColorMatrix matrix = new ColorMatrix();
        ColorMatrix saturation = new ColorMatrix();
        saturation.setSaturation(1.0f + amounts[2]);
        matrix.postConcat(saturation);
        float contrast = 1.0f + amounts[1];
        float shift = 128.0f * (1.0f - contrast) + 96.0f * amounts[0];
        float warm = 24.0f * amounts[3];
        matrix.postConcat(new ColorMatrix(new float[]{
                contrast, 0, 0, 0, shift + warm,
                0, contrast, 0, 0, shift,
                0, 0, contrast, 0, shift - warm,
                0, 0, 0, 1, 0,
        }));
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        controller.textureView.setLayerPaint(paint);
    }
}

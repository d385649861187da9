package unnamed;

import android.widget.CompoundButton;

/**
 * "Show original": while checked the video is drawn without the adjustments; unchecking applies
 * them again. Without a live frame it does nothing.
 */
public final class CheckListener implements CompoundButton.OnCheckedChangeListener {
    public final boolean enabled;
    public final PictureAdjustmentsView view;

    public CheckListener(boolean enabled, PictureAdjustmentsView view) {
        this.enabled = enabled;
        this.view = view;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        if (!enabled) {
            return;
        }
        for (Object observer : ImageAdjustments.CHANGED_KEYS) {
            CancelListener listener = (CancelListener) observer;
            if (checked) {
                ((PictureSettingsController) listener.target).textureView.setLayerPaint(null);
            } else {
                listener.refresh();
            }
        }
    }
}

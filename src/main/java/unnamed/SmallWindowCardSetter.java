/*
 * Callback that stores one setting of the cluster small-window card, chosen by kind: 0 for size, 1
 * for x, and any other value for y. Each call clamps the Integer value to that setting's range in
 * CardLimits, writes it to the xcertplay_airplay preferences, notifies AirplaySettings.listener
 * when one is set, and redraws the card preview.
 */
package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;

public final class SmallWindowCardSetter implements UnaryFunction {
    /**
     * Chooses the preference key and clamp range; every value other than 0 and 1 means y.
     */
    public final int kind;
    public final DiPlayActivity activity;

    public final CardPreview cardView;

    public SmallWindowCardSetter(DiPlayActivity activity, CardPreview cardView, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.cardView = cardView;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0 -> {
                int size = ((Integer) value).intValue();
                // apply() writes to disk asynchronously, so the listener may run before the value
                // is saved, though reads through the same preferences see it at once.
                this.activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putInt("cluster_small_window_card_size", MathUtils.clampToSpan(size, CardLimits.sizeRange)).apply();
                SettingsListener listener = AirplaySettings.listener;
                if (listener != null) {
                    listener.onSettingsChanged();
                }
                this.cardView.invalidate();
                return Unit.INSTANCE;
            }
            case 1 -> {
                int x = ((Integer) value).intValue();
                this.activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putInt("cluster_small_window_card_x", MathUtils.clampToSpan(x, CardLimits.xRange)).apply();
                SettingsListener listener = AirplaySettings.listener;
                if (listener != null) {
                    listener.onSettingsChanged();
                }
                this.cardView.invalidate();
                return Unit.INSTANCE;
            }
            default -> {
                int y = ((Integer) value).intValue();
                this.activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit()
                        .putInt("cluster_small_window_card_y", MathUtils.clampToSpan(y, CardLimits.yRange)).apply();
                SettingsListener listener = AirplaySettings.listener;
                if (listener != null) {
                    listener.onSettingsChanged();
                }
                this.cardView.invalidate();
                return Unit.INSTANCE;
            }
        }
    }
}

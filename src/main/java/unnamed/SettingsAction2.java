package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.DiPlayActivity;

/** A small-window card slider moved: the value is saved and shown in the preview (kind 0 size, 1 x, 2 y). */
public final class SettingsAction2 implements OneArgFunction {
    public final DiPlayActivity activity;
    public final CardPreview preview;
    public final int kind;

    public SettingsAction2(DiPlayActivity activity, CardPreview preview, int kind) {
        this.activity = activity;
        this.preview = preview;
        this.kind = kind;
    }

    @Override
    public final Object a(Object obj) {
        int value = ((Integer) obj).intValue();
        String key;
        switch (kind) {
            case 0:
                key = "cluster_small_window_card_size";
                preview.setCardSize(value);
                break;
            case 1:
                key = "cluster_small_window_card_x";
                preview.setCardX(value);
                break;
            default:
                key = "cluster_small_window_card_y";
                preview.setCardY(value);
                break;
        }
        activity.getSharedPreferences("xcertplay_airplay", Context.MODE_PRIVATE).edit().putInt(key, value).apply();
        return Unit.INSTANCE;
    }
}

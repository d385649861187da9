package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

/**
 * A tap on an About-screen QR card shows that card's code enlarged in a dialog titled with the
 * card's title, so that a phone can scan it from a distance.
 */
public final class QrClickListener implements View.OnClickListener {
    public final Activity activity;
    public final int titleRes;
    public final int drawableRes;

    public QrClickListener(Activity activity, int titleRes, int drawableRes) {
        this.activity = activity;
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
    }

    @Override
    public final void onClick(View view) {
        ImageView image = new ImageView(activity);
        image.setImageResource(drawableRes);
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Hard edges and a white margin keep the enlarged code scannable, as on the card.
        if (image.getDrawable() instanceof BitmapDrawable) {
            ((BitmapDrawable) image.getDrawable()).setFilterBitmap(false);
        }
        image.setBackgroundColor(Color.WHITE);
        int side = Math.min(activity.getResources().getDisplayMetrics().widthPixels,
                activity.getResources().getDisplayMetrics().heightPixels) * 2 / 3;
        image.setMinimumWidth(side);
        image.setMinimumHeight(side);
        int padding = Math.round(16 * activity.getResources().getDisplayMetrics().density);
        image.setPadding(padding, padding, padding, padding);
        new AlertDialog.Builder(activity)
                .setTitle(titleRes)
                .setView(image)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}

/*
 * Either refreshes a FloatingWindow or places its floating icon from a saved position, depending
 * on mode. Mode 0 calls refresh. Any other mode reads theme_float_x and theme_float_y from Prefs,
 * computes and saves a default spot inside the container when either is missing, and applies the
 * result as the icon's left and top margins.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public final class IconPositionTask implements Runnable {
    public final int mode;
    public final FloatingWindow owner;

    public IconPositionTask(FloatingWindow floatingWindow, int i) {
        this.mode = i;
        this.owner = floatingWindow;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i;
        int i2;
        switch (this.mode) {
            case 0:
                this.owner.refresh();
                return;
            default:
                ImageView imageView = (ImageView) this.owner.icon;
                // Does nothing unless the icon exists and its layout params are
                // FrameLayout.LayoutParams, which carry the margins set below.
                if (imageView != null && (imageView.getLayoutParams() instanceof FrameLayout.LayoutParams)) {
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) ((ImageView) this.owner.icon).getLayoutParams();
                    try {
                        // Integer.MIN_VALUE marks a missing coordinate, and a failed read is
                        // treated the same way.
                        i = Prefs.getInstance().getInt(Integer.MIN_VALUE, "theme_float_x");
                    } catch (Throwable unused) {
                        i = Integer.MIN_VALUE;
                    }
                    try {
                        i2 = Prefs.getInstance().getInt(Integer.MIN_VALUE, "theme_float_y");
                    } catch (Throwable unused2) {
                        i2 = Integer.MIN_VALUE;
                    }
                    // No saved position: place the icon near the top right corner of the container
                    if (i == Integer.MIN_VALUE || i2 == Integer.MIN_VALUE) {
                        // A null container counts as width and height 0, which leads to the
                        // fallback spot.
                        int width = ((ViewGroup) this.owner.container) != null ? ((ViewGroup) this.owner.container).getWidth() : 0;
                        int height = ((ViewGroup) this.owner.container) != null ? ((ViewGroup) this.owner.container).getHeight() : 0;
                        int i3 = layoutParams.width;
                        int e = FloatingWindow.dpToPx(12.0f);
                        // If the container is no wider than the icon plus two margins, or its
                        // height is unknown, the icon goes to (e, 3e). Example: with width 1000,
                        // icon width 100, e 30 and height 2000, the icon goes to x = 870 and y =
                        // 360.
                        if (width <= i3 + (e * 2) || height <= 0) {
                            i = e;
                            i2 = e * 3;
                        } else {
                            i = (width - i3) - e;
                            i2 = Math.round(height * 0.18f);
                        }
                        // Later runs read this stored value back instead of recomputing it.
                        FloatingWindow.savePosition(i, i2);
                    }
                    layoutParams.leftMargin = i;
                    layoutParams.topMargin = i2;
                    ((ImageView) this.owner.icon).setLayoutParams(layoutParams);
                    return;
                }
                return;
        }
    }
}

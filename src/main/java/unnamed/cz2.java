package unnamed;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * A popup's window: it shows its content in a window of its own, placed at the top-left corner of
 * the layout it belongs to and sized to the content. k takes the parent's new coordinates and l
 * places the window again.
 */
public final class cz2 extends FrameLayout {
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams params;
    public MediaSession2 parentCoordinates;
    public yu1 popupContentSize;

    public cz2(Context context) {
        super(context);
        this.windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        params.format = PixelFormat.TRANSLUCENT;
        params.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.params = params;
    }

    public final void setPopupContentSize_fhxjrPA(yu1 size) {
        this.popupContentSize = size;
    }

    /** The parent layout moved or changed size: the popup follows it. */
    public final void k(MediaSession2 coordinates) {
        this.parentCoordinates = coordinates;
        l();
    }

    /** Places the window at the parent's top-left corner, as big as the content once it is known. */
    public final void l() {
        MediaSession2 parent = this.parentCoordinates;
        yu1 size = this.popupContentSize;
        if (parent == null || size == null || !parent.isAttached()) {
            return;
        }
        long position = parent.localToWindow(0L);
        this.params.x = Math.round(Float.intBitsToFloat((int) (position >> 32)));
        this.params.y = Math.round(Float.intBitsToFloat((int) position));
        this.params.width = size.width();
        this.params.height = size.height();
        if (isAttachedToWindow()) {
            this.windowManager.updateViewLayout(this, this.params);
        }
    }
}

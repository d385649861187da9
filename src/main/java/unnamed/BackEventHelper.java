package unnamed;

import android.window.BackEvent;

/** Reads the fields of a platform back event. */
public final class BackEventHelper {
    public static final BackEventHelper INSTANCE = new BackEventHelper();

    public final float getTouchX(BackEvent event) {
        return event.getTouchX();
    }

    public final float getTouchY(BackEvent event) {
        return event.getTouchY();
    }

    public final float getProgress(BackEvent event) {
        return event.getProgress();
    }

    public final int getSwipeEdge(BackEvent event) {
        return event.getSwipeEdge();
    }

    private BackEventHelper() {
    }
}

package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;

/**
 * The player view's control bar: a row of buttons (the media route button among them, added once
 * it has loaded) shown over the video and hidden again by the player view.
 */
public final class MediaRouteHolder extends LinearLayout {
    public final ButtonController controller;

    public MediaRouteHolder(Context context) {
        super(context);
        this.controller = new ButtonController(this);
    }

    public final void show() {
        setVisibility(View.VISIBLE);
    }

    /** INVISIBLE keeps the bar's layout space. */
    public final void hide() {
        setVisibility(View.INVISIBLE);
    }

    /** Which of the bar's buttons are shown. */
    public static final class ButtonController {
        public final MediaRouteHolder bar;
        public final ArrayList<View> shownButtons = new ArrayList<>();

        public ButtonController(MediaRouteHolder bar) {
            this.bar = bar;
        }

        /** Takes a button already placed in the bar and shows it or hides it (GONE frees its space). */
        public final void attach(View button, boolean show) {
            button.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                if (!shownButtons.contains(button)) {
                    shownButtons.add(button);
                }
            } else {
                shownButtons.remove(button);
            }
            bar.requestLayout();
        }
    }
}

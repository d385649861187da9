package unnamed;

import android.graphics.Rect;

import java.util.List;

/**
 * What a floating text toolbar shows: its items (a title and the action each runs), the area it
 * points at, and what runs when it goes away.
 */
public final class ActionModeSpec {
    public final List<String> titles;
    public final List<Runnable> actions;
    public final Rect contentRect;
    public final Runnable onDestroy;

    public ActionModeSpec(List<String> titles, List<Runnable> actions, Rect contentRect, Runnable onDestroy) {
        this.titles = titles;
        this.actions = actions;
        this.contentRect = contentRect;
        this.onDestroy = onDestroy;
    }
}

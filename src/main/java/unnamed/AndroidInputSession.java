package unnamed;

import android.graphics.Rect;
import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * One running text input session of a view: the text field value it holds, the input connections
 * it has handed out (weakly held RecordingConnections), the cursor anchor updater, the view's input
 * methods and the focused rect the view scrolls to while no connection exists.
 */
public final class AndroidInputSession {
    public final View view;
    public final FormatHolder inputMethods;
    public final CursorAnchorUpdater cursorAnchorUpdater;
    public Timeline state;
    public final ArrayList<WeakReference<RecordingConnection>> connections;
    public Rect focusedRect;
    /** The editor options the session was started with, and where its input connections send edits and IME actions. */
    public ImeOptions imeOptions;
    public CommandDispatcher onEditCommand;
    public ActionDispatcher onImeActionPerformed;

    public AndroidInputSession(View view, FormatHolder inputMethods, CursorAnchorUpdater cursorAnchorUpdater) {
        this.view = view;
        this.inputMethods = inputMethods;
        this.cursorAnchorUpdater = cursorAnchorUpdater;
        // Empty text with the cursor at 0 until the first value arrives.
        this.state = new Timeline(LongValue.ZERO, 4, "");
        this.connections = new ArrayList<>();
    }
}

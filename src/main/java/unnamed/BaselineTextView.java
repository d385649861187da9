package unnamed;

import android.content.Context;
import android.widget.Button;

/**
 * The settings rows' button. After layout, iconOffset holds the distance from the text baseline
 * to the content's centre, which the row's icon is aligned by.
 */
public class BaselineTextView extends Button {
    public float iconOffset;
    /** Set by rows that take clicks (a button rather than a plain row). */
    public boolean clickable;
    /** Set by rows whose text the caller sets itself after creating the row. */
    public boolean manualText;

    public BaselineTextView(Context context) {
        super(context);
    }

    /** The y of the first line's baseline within this view; -1 before layout. */
    public final float getTextBaselineY() {
        return getBaseline();
    }
}

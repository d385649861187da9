package unnamed;

import android.content.Context;
import android.widget.Button;

/**
 * The settings rows' button. After layout, iconOffset holds the distance from the text baseline
 * to the content's centre, which the row's icon is aligned by.
 */
public class BaselineTextView extends Button {
    public float iconOffset;

    public BaselineTextView(Context context) {
        super(context);
    }

    /** The y of the first line's baseline within this view; -1 before layout. */
    public final float getTextBaselineY() {
        return getBaseline();
    }
}

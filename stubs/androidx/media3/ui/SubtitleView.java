// Stand-in for Media3 UI's SubtitleView (the player view's subtitle overlay), which no reachable registry
// serves here: it shows the current cues' text, one per line.
package androidx.media3.ui;

import android.content.Context;
import android.widget.TextView;

import java.util.List;

public class SubtitleView extends TextView {
    public SubtitleView(Context context) {
        super(context);
    }

    /** Shows the cues' text; an empty or null list clears it. */
    public void setCues(List cues) {
        StringBuilder text = new StringBuilder();
        if (cues != null) {
            for (Object cue : cues) {
                if (text.length() > 0) text.append('\n');
                text.append(cue);
            }
        }
        setText(text);
    }
}

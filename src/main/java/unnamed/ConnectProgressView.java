package unnamed;

import android.content.Context;
import android.widget.ProgressBar;

/**
 * The home screen's connection progress bar: determinate while the connect steps report their
 * progress (0..100), indeterminate while the phone is being looked for.
 */
public final class ConnectProgressView extends ProgressBar {
    public ConnectProgressView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
        setMax(100);
    }

    /** A new attempt: counts up from 0. */
    public final void start() {
        setIndeterminate(false);
        setProgress(0);
    }

    /** No step count known yet: runs without a value. */
    public final void startIndeterminate() {
        setIndeterminate(true);
    }
}

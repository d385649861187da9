package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * The now-playing line on the cluster: title and artist of the latest snapshot, shown for eight
 * seconds after each new revision (changedAt is elapsed-realtime ms) and while paused hidden.
 */
public final class ClusterInfoView extends TextView {
    public Snapshot nowPlaying;
    /** The revision whose hide time is set. */
    public Long hideAtMillisBoxed;
    public long hideAtMillis;
    private final Runnable hideCheck = this::updateVisibility;

    public ClusterInfoView(Context context) {
        super(context);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
        setTextColor(0xFFFFFFFF);
        setVisibility(View.GONE);
    }

    public void updateVisibility() {
        removeCallbacks(hideCheck);
        Snapshot snapshot = nowPlaying;
        String text = snapshot != null ? describe(snapshot.info) : null;
        long now = SystemClock.elapsedRealtime();
        if (text == null || now >= hideAtMillis) {
            setVisibility(View.GONE);
            return;
        }
        setText(text);
        setVisibility(View.VISIBLE);
        postDelayed(hideCheck, hideAtMillis - now);
    }

    /** "Title — Artist", the title alone, or null without a title. */
    private static String describe(MediaItemMetadata info) {
        if (info.title == null) {
            return null;
        }
        return info.artist != null ? info.title + " \u2014 " + info.artist : info.title;
    }
}

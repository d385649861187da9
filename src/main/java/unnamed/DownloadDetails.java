package unnamed;

import android.net.Uri;

/** Where a downloaded update was saved: a path to show, and its content uri when it has one. */
public final class DownloadDetails {
    public final String detail;
    public final Uri uri;

    public DownloadDetails(String detail, Uri uri) {
        this.detail = detail;
        this.uri = uri;
    }
}

package unnamed;

import android.net.Uri;

/**
 * Where a diagnostic report was written: its uri, the file path when known, and whether it went
 * to the app's own storage instead of Downloads.
 */
public final class SavedReport {
    public final Uri uri;
    public final String path;
    public final boolean savedInApp;

    public SavedReport(Uri uri, String path, boolean savedInApp) {
        this.uri = uri;
        this.path = path;
        this.savedInApp = savedInApp;
    }
}

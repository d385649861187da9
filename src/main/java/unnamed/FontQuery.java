package unnamed;

import android.net.Uri;

/** A request for one font: where it is (a "systemfont://FAMILY" URI) and its variation settings. */
public final class FontQuery {
    public final Uri uri;
    public final String variationSettings;

    public FontQuery(Uri uri, String variationSettings) {
        this.uri = uri;
        this.variationSettings = variationSettings;
    }
}

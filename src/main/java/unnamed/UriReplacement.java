package unnamed;

import android.net.Uri;

import java.util.Map;

/**
 * How a cloned pathway rewrites URIs: a new host (null keeps it), query parameters to set, and
 * whole URIs replacing given variants (by STABLE-VARIANT-ID) and renditions (by
 * STABLE-RENDITION-ID).
 */
public final class UriReplacement {
    public final String host;
    public final Map<String, String> params;
    public final Map<String, Uri> perVariantUris;
    public final Map<String, Uri> perRenditionUris;

    public UriReplacement(String host, Map<String, String> params, Map<String, Uri> perVariantUris, Map<String, Uri> perRenditionUris) {
        this.host = host;
        this.params = params;
        this.perVariantUris = perVariantUris;
        this.perRenditionUris = perRenditionUris;
    }
}

package unnamed;

import android.content.Context;

/**
 * The data source factory of a video activity: local URIs are read with the context, network
 * URIs through the HTTP factory.
 */
public final class UpstreamSourceFactory {
    public final Context context;
    public final HttpSourceFactory httpFactory;

    public UpstreamSourceFactory(Context context, HttpSourceFactory httpFactory) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.httpFactory = httpFactory;
    }
}

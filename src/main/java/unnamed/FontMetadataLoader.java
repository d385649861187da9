package unnamed;

import android.content.Context;
import android.net.Uri;
import android.provider.FontRequest;
import android.provider.FontsContract;

import java.util.concurrent.Executor;

/**
 * Loads the emoji font of a font provider request: load keeps the callback and runs the fetch
 * (TaskRunner kind 3) on the executor; finish lets go of both once it ran.
 */
public final class FontMetadataLoader implements MetadataLoader {
    public final Context context;
    public final FontRequest request;
    public final Object lock = new Object();
    public Bits callback;
    public Executor executor;

    public FontMetadataLoader(Context context, FontRequest request) {
        this.context = context.getApplicationContext();
        this.request = request;
    }

    @Override
    public final void load(Bits callback) {
        Executor executor;
        synchronized (this.lock) {
            this.callback = callback;
            executor = this.executor;
        }
        executor.execute(new TaskRunner((Object) this, 3));
    }

    /** The provider's first font for the request, with the provider's result code. */
    public final FontInfo fetchFonts() {
        FontsContract.FontFamilyResult result;
        try {
            result = FontsContract.fetchFonts(this.context, null, this.request);
        } catch (android.content.pm.PackageManager.NameNotFoundException e) {
            throw new RuntimeException("provider not found", e);
        }
        if (result.getStatusCode() != FontsContract.FontFamilyResult.STATUS_OK) {
            throw new RuntimeException("fetchFonts failed (" + result.getStatusCode() + ")");
        }
        FontsContract.FontInfo[] fonts = result.getFonts();
        if (fonts == null || fonts.length == 0) {
            throw new RuntimeException("fetchFonts failed (empty result)");
        }
        FontsContract.FontInfo font = fonts[0];
        Uri uri = font.getUri();
        return new FontInfo(uri, font.getTtcIndex(), font.getWeight(), font.isItalic(), font.getResultCode());
    }

    /** Lets go of the callback and the executor once a load ran (the executor's owner shuts it down). */
    public final void finish() {
        synchronized (this.lock) {
            this.callback = null;
            this.executor = null;
        }
    }
}

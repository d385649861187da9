// Stands in for androidx.core's IconCompat: an icon restored from the bundle form it was saved in.
package androidx.core.graphics.drawable;

import android.os.Bundle;

public class IconCompat {
    public final Bundle bundle;

    private IconCompat(Bundle bundle) {
        this.bundle = bundle;
    }

    public static IconCompat createFromBundle(Bundle bundle) {
        return new IconCompat(new Bundle(bundle));
    }
}

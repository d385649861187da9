package unnamed;

import android.view.WindowInsets;

/** Builds window insets on the platform WindowInsets.Builder (e), starting empty or from base. */
public class ya4 {
    public final WindowInsets.Builder e;

    public ya4() {
        this.e = new WindowInsets.Builder();
    }

    public ya4(qb4 base) {
        this.e = base == null || base.a == null ? new WindowInsets.Builder() : new WindowInsets.Builder(base.a);
    }

    /** Sets the insets of the types in the compat type mask. */
    public void d(int typeMask, InsetsValue insets) {
        f03.q(this.e, pb4.a(typeMask), insets.toPlatformInsets());
    }

    public final qb4 build() {
        return new qb4(this.e.build());
    }
}

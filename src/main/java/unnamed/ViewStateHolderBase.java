package unnamed;

import android.view.WindowInsets;

/** Builds window insets, starting empty or from a copy of given ones. */
public class ViewStateHolderBase {
    public final WindowInsets.Builder builder;

    public ViewStateHolderBase() {
        this.builder = new WindowInsets.Builder();
    }

    public ViewStateHolderBase(Logging logging) {
        WindowInsets insets = logging.toWindowInsets();
        this.builder = insets != null ? new WindowInsets.Builder(insets) : new WindowInsets.Builder();
    }

    public Logging build() {
        return new Logging(builder.build());
    }
}

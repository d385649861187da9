package unnamed;

// An image config value (see qb.a()), boxed.
public final class ImageBitmapConfig {
    public final int a;

    public ImageBitmapConfig(int config) {
        this.a = config;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ImageBitmapConfig && ((ImageBitmapConfig) other).a == this.a;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.a);
    }
}

/*
 * Reflectively constructs SingleInputVideoGraph$Factory with the host ModuleInitializer, casts the
 * result to VideoGraphLoader and starts it; any reflection or cast failure becomes an
 * IllegalStateException.
 */
package unnamed;

public final class VideoGraphLoader {
    public final ModuleInitializer host = new ModuleInitializer();

    public final void start() {
        VideoGraphLoader loader;
        try {
            loader = (VideoGraphLoader) Class.forName("androidx.media3.effect.SingleInputVideoGraph$Factory").getConstructor(ModuleInitializer.class).newInstance(this.host);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        loader.start();
    }
}

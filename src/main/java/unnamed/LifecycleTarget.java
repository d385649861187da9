/*
 * Disposes the wrapped target on c or e; a does nothing.
 */
package unnamed;

public final class LifecycleTarget implements u43 {
    public final DisposableTarget surface;

    public LifecycleTarget(DisposableTarget disposableTarget) {
        this.surface = disposableTarget;
    }

    @Override
    public final void a() {
    }

    @Override
    public final void c() {
        this.surface.dispose();
    }

    @Override
    public final void e() {
        this.surface.dispose();
    }
}

/*
 * Starts or stops the controller in the owner's renderer state when run: kind 0 calls start and
 * every other kind value calls stop, so the action is fixed when the runnable is built.
 */
package unnamed;

public final class StartStopRunnable implements Runnable {
    public final int kind;
    public final FormatHolder owner;

    public StartStopRunnable(FormatHolder owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((RendererState) this.owner.rendererState).controller.start();
                return;
            default:
                ((RendererState) this.owner.rendererState).controller.stop();
                return;
        }
    }
}

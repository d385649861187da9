/*
 * Builds a BackoffWorkRequest from the inherited id, spec and tags, but refuses when idle mode is
 * set and the spec's constraints also require device idle.
 */
package unnamed;

public final class BackoffWorkBuilder extends BaseWorkBuilder {
    @Override
    public final WorkRequestBase build() {
        boolean idleModeFlag = this.idleMode;
        WorkSpec2 spec = this.spec;

        // Rejection needs both flags to be true; the caller then gets null instead of a request.
        if (idleModeFlag && spec.constraints.requiresDeviceIdle) {
            Logger3.fail("Cannot set backoff criteria on an idle mode job");
            return null;
        } else {
            return new BackoffWorkRequest(this.id, spec, this.tags);
        }
    }

    @Override
    public final BaseWorkBuilder self() {
        return this;
    }

    public BackoffWorkBuilder(Class klass) {
        super(klass);
    }
}

/*
 * Immutable value describing one probe step: the stage, the attempt number and an ipv6 flag.
 * Equality, hashing and text are all built from these three fields.
 */
package unnamed;

public final class ProbeProgress implements Resolved {
    public final int attempt;
    public final boolean ipv6;
    public final ProbeStage stage;

    public ProbeProgress(final ProbeStage stage, final int attempt, final boolean ipv6) {
        this.stage = stage;
        this.attempt = attempt;
        this.ipv6 = ipv6;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this != o) {
            if (o instanceof ProbeProgress) {
                final ProbeProgress probeProgress = (ProbeProgress)o;
                // Stages are compared by reference, so two instances are equal only when they hold
                // the very same stage object plus the same attempt and flag.
                if (this.stage == probeProgress.stage && this.attempt == probeProgress.attempt && this.ipv6 == probeProgress.ipv6) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // stage.hashCode() is called directly, so a null stage makes this throw
        // NullPointerException.
        return Boolean.hashCode(this.ipv6) + HashUtil.combine(this.attempt, this.stage.hashCode() * 31, 31);
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append("ProbeProgress(stage=");
        sb.append(this.stage);
        sb.append(", attempt=");
        sb.append(this.attempt);
        sb.append(", ipv6=");
        return Logger.appendAndBuild(sb, this.ipv6, ")");
    }
}

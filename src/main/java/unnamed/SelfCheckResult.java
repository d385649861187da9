/*
 * SelfCheckState variant that wraps one SelfCheckReport. Equality, hashing and text all come from
 * that report.
 */
package unnamed;

public final class SelfCheckResult extends SelfCheckState {
    public final SelfCheckReport selfCheck;

    public SelfCheckResult(SelfCheckReport selfCheck) {
        this.selfCheck = selfCheck;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            // Reports are compared with selfCheck.equals, so two results are equal whenever their
            // reports are equal, even if the wrappers are different objects.
            if (other instanceof SelfCheckResult && selfCheck.equals(((SelfCheckResult) other).selfCheck)) {
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.selfCheck.hashCode();
    }

    @Override
    public final String toString() {
        return "Result(selfCheck=" + this.selfCheck + ")";
    }
}

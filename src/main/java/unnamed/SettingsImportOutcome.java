/*
 * Immutable result of a settings import: counts of applied and skipped entries plus an invalid
 * flag. equals, hashCode and toString all cover the three fields.
 */
package unnamed;

public final class SettingsImportOutcome {
    public final int applied;
    public final int skipped;

    public final boolean invalid;

    public SettingsImportOutcome(int applied, int skipped, boolean invalid) {
        this.applied = applied;
        this.skipped = skipped;
        this.invalid = invalid;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof SettingsImportOutcome
                && applied == ((SettingsImportOutcome) other).applied
                && skipped == ((SettingsImportOutcome) other).skipped
                && invalid == ((SettingsImportOutcome) other).invalid;
    }

    @Override
    public int hashCode() {
        // Example: applied 2, skipped 1, invalid false gives 31*2+1 = 63, then 31*63 + 1237
        // (Boolean.hashCode of false) = 3190.
        int iResult = applied;
        iResult = 31 * iResult + skipped;
        return 31 * iResult + Boolean.hashCode(invalid);
    }


    @Override
    public String toString() {
        return "SettingsImportOutcome(applied=" + applied
                + ", skipped=" + skipped
                + ", invalid=" + invalid
                + ")";
    }
}

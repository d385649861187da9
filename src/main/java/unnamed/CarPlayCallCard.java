/*
 * Value holder for the call shown on a call card: its phase, caller name and the time the call
 * became active, with value-based equals, hashCode and toString.
 */
package unnamed;

/**
 * Phone call shown on the CarPlay call card.
 */
public final class CarPlayCallCard {
    public final LayoutDirection phase;
    public final String name;
    /**
     * May be null; hashCode maps a null time to 0.
     */
    public final Long activeSinceMillis;

    public CarPlayCallCard(LayoutDirection phase, String name, Long activeSinceMillis) {
        this.phase = phase;
        this.name = name;
        this.activeSinceMillis = activeSinceMillis;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof CarPlayCallCard)) {
                return false;
            }
            CarPlayCallCard that = (CarPlayCallCard) obj;
            if (this.phase != that.phase) {
                return false;
            }
            if (!ObjectEquality.areEqual(this.name, that.name)) {
                return false;
            }
            if (!ObjectEquality.areEqual(this.activeSinceMillis, that.activeSinceMillis)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Hash starts from the phase hash times 31 and folds in the name through HashUtil, so
        // phase must be non-null here.
        int hashCode = HashUtil.hashString(this.phase.hashCode() * 31, 31, this.name);
        Long valueOf = this.activeSinceMillis;
        return hashCode + (valueOf == null ? 0 : valueOf.hashCode());
    }

    @Override
    public final String toString() {
        return "CarPlayCallCard(phase=" + this.phase + ", name=" + this.name + ", activeSinceMillis=" + this.activeSinceMillis + ")";
    }
}

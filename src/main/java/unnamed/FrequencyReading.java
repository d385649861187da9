/*
 * Holds one frequency reading, as an optional value in MHz and an optional error text, and
 * compares readings by value.
 */
package unnamed;

public final class FrequencyReading {
    public final Integer frequencyMHz;
    public final String error;

    public FrequencyReading(Integer num, String str) {
        this.frequencyMHz = num;
        this.error = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FrequencyReading)) {
            return false;
        }
        FrequencyReading frequencyReading = (FrequencyReading) obj;
        // Either field may be null; equality treats two nulls as equal, and the hash counts a null
        // as 0, so a reading with neither field hashes to 0.
        return ObjectEquality.equal(this.frequencyMHz, frequencyReading.frequencyMHz) && ObjectEquality.equal(this.error, frequencyReading.error);
    }

    @Override
    public final int hashCode() {
        Integer num = this.frequencyMHz;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        String str = this.error;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "Reading(frequencyMHz=" + this.frequencyMHz + ", error=" + this.error + ')';
    }
}

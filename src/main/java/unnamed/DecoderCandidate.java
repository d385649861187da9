/*
 * Immutable pairing of a decoder name with a low-latency flag. Equality and hashing use both
 * fields, so the same name with different flags gives distinct keys. name must be non-null,
 * because equals and hashCode call its methods.
 */
package unnamed;

public final class DecoderCandidate {
    public final String name;

    public final boolean lowLatency;

    public DecoderCandidate(String name, boolean lowLatency) {
        this.name = name;
        this.lowLatency = lowLatency;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        return other instanceof DecoderCandidate
                && name.equals(((DecoderCandidate) other).name)
                && lowLatency == ((DecoderCandidate) other).lowLatency;
    }


    @Override
    public int hashCode() {
        return 31 * name.hashCode()
                + Boolean.hashCode(lowLatency);
    }

    @Override
    public String toString() {
        return "MtkDecoderCandidate(name=" + name
                + ", lowLatency="
                + lowLatency
                + ")";
    }
}

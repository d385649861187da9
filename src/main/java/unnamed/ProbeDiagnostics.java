package unnamed;

/** What a coprocessor probe found at each address it tried. */
public final class ProbeDiagnostics {
    public final String summary;

    public ProbeDiagnostics(String summary) {
        this.summary = summary;
    }

    @Override
    public String toString() {
        return this.summary;
    }
}

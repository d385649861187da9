package unnamed;

import java.util.List;

// The spans found, parents before children.
public final class SpanResult {
    public final List spans;

    public SpanResult(List spans) {
        this.spans = spans;
    }
}

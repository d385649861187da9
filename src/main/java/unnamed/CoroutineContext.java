package unnamed;

import java.util.List;

/** Styled text: the plain text and the spans (SpanRange items) applied to ranges of it. */
public final class CoroutineContext {
    public final String text;
    public final List spans;

    public CoroutineContext(String text, List spans) {
        this.text = text;
        this.spans = spans;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CoroutineContext)) {
            return false;
        }
        CoroutineContext that = (CoroutineContext) other;
        return this.text.equals(that.text) && java.util.Objects.equals(this.spans, that.spans);
    }

    @Override
    public final int hashCode() {
        return this.text.hashCode() * 31 + (this.spans == null ? 0 : this.spans.hashCode());
    }

    @Override
    public final String toString() {
        return this.text;
    }
}

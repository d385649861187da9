package unnamed;

import java.io.Serializable;
import java.util.Objects;

/**
 * Two values held together (an edge and its distance, a key and its value, a width and height
 * ratio...).
 */
public final class EdgeDistance implements Serializable {
    public final Object first;
    public final Object second;

    public EdgeDistance(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EdgeDistance)) {
            return false;
        }
        EdgeDistance pair = (EdgeDistance) other;
        return Objects.equals(first, pair.first) && Objects.equals(second, pair.second);
    }

    @Override
    public final int hashCode() {
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ')';
    }
}

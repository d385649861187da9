package unnamed;

import java.util.Map;

/** Tests a map entry against a key; kind 6 matches the entries whose value is that key. */
public final class KeyMatcher implements Function1 {
    public final Object key;
    public final int kind;

    public KeyMatcher(Object key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 6:
                return ObjectEquality.areEqual(((Map.Entry) value).getValue(), key);
            default:
                throw new IllegalStateException("KeyMatcher kind " + kind);
        }
    }
}

package unnamed;

import java.util.HashMap;

/** Values kept per recompose scope. */
public final class ScopeMap extends HashMap<Object, Object> {
}

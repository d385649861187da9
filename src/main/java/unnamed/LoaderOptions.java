package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Extra values a view-model factory is given with the class to create, by key. */
public final class LoaderOptions {
    public final Map values = new HashMap();
}

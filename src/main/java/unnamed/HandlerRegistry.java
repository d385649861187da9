package unnamed;

import java.util.ArrayList;
import java.util.List;

/** The started main-looper handlers; each registration is kept, repeated ones too. */
public final class HandlerRegistry {
    private static final List handlers = new ArrayList();

    private HandlerRegistry() {
    }

    public static synchronized void register(MainLooperHandler handler) {
        handlers.add(handler);
    }

    public static synchronized List registered() {
        return new ArrayList(handlers);
    }
}

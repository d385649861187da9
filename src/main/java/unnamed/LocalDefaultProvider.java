/*
 * Supplies fallback values for locals, one shared instance per constant, each picked by its kind:
 * two kinds report a missing provider and throw, one gives Boolean.FALSE, two build a fresh object
 * per call, two give null and the last gives Unit. Both b() and provide() lead to the same switch,
 * so the instance can serve as a value provider or as a no-argument factory.
 */
package unnamed;

import android.graphics.PathMeasure;
import java.util.concurrent.atomic.AtomicInteger;

public final class LocalDefaultProvider extends LambdaBase implements ValueProvider3, Function0 {

    public static final LocalDefaultProvider VIEW_CONFIGURATION;

    public static final LocalDefaultProvider WINDOW_INFO;

    public static final LocalDefaultProvider FALSE_DEFAULT;

    public static final LocalDefaultProvider HOLDER_DEFAULT;

    public static final LocalDefaultProvider PATH_MEASURE;

    public static final LocalDefaultProvider NO_VALUE;

    public static final LocalDefaultProvider NO_VALUE_ALT;

    public static final LocalDefaultProvider EMPTY_RESULT;

    /**
     * Picks the branch of provide(); the static block uses 0 to 7, and any value outside 0 to 6
     * falls to the Unit branch.
     */
    public final int kind;

    // Ids of the layout nodes kind 3 makes; 0 is the owner's root.
    private static final AtomicInteger nextNodeId = new AtomicInteger(1);

    static {
        LocalDefaultProvider c = new LocalDefaultProvider(0, 0);
        VIEW_CONFIGURATION = c;
        LocalDefaultProvider c2 = new LocalDefaultProvider(0, 1);
        WINDOW_INFO = c2;
        LocalDefaultProvider c3 = new LocalDefaultProvider(0, 2);
        FALSE_DEFAULT = c3;
        LocalDefaultProvider c4 = new LocalDefaultProvider(0, 3);
        HOLDER_DEFAULT = c4;
        LocalDefaultProvider c5 = new LocalDefaultProvider(0, 4);
        PATH_MEASURE = c5;
        LocalDefaultProvider c6 = new LocalDefaultProvider(0, 5);
        NO_VALUE = c6;
        LocalDefaultProvider c7 = new LocalDefaultProvider(0, 6);
        NO_VALUE_ALT = c7;
        LocalDefaultProvider c8 = new LocalDefaultProvider(0, 7);
        EMPTY_RESULT = c8;
    }

    /**
     * The first argument goes to LambdaBase; every constant here is built with 0 for it.
     */
    public LocalDefaultProvider(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    /** The same fallback, as a local's default factory. */
    @Override
    public final Object b() {
        // For kinds 3 and 4 each call builds a new object, so repeated calls never return the same
        // instance.
        return provide();
    }

    @Override
    public final Object provide() {
        switch (this.kind) {
            case 0:
                // noProvider reports the missing provider; throw null makes the branch end in a
                // NullPointerException even if noProvider returns normally, so it never yields a
                // value.
                LocalProviderErrors.noProvider("LocalViewConfiguration");
                throw null;
            case 1:
                LocalProviderErrors.noProvider("LocalWindowInfo");
                throw null;
            case 2:
                return Boolean.FALSE;
            case 3:
                // The layout node factory: a new node on every call, so callers never share one.
                return new LayoutTreeNode(nextNodeId.getAndIncrement());
            case 4:
                return new PathMeasureWrapper(new PathMeasure());
            // Kinds 5 and 6 both give null, so NO_VALUE and NO_VALUE_ALT act the same while
            // staying distinct instances.
            case 5:
                return null;
            case 6:
                return null;
            default:
                return Unit.INSTANCE;
        }
    }
}

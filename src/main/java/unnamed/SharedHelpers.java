package unnamed;

import java.io.Closeable;

/** Small helpers shared by the renamed code. */
public final class SharedHelpers {
    private SharedHelpers() {
    }

    /**
     * Closes after a failure: an exception from close is added to cause as suppressed, so the
     * first failure is the one reported. A null cause lets close exceptions through.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            cause.addSuppressed(closeFailure);
        }
    }

    /**
     * Whether an interaction sent through channel is going on (a hover, press or focus that has
     * not ended), as a state remembered in the current group. The state listens to the channel
     * from its first composition on: an ending event (HoverExit, DelegatingListener,
     * ReferenceHolder) ends the interaction it names, any other event starts one.
     */
    public static MutableState collectAsState(SharedEventChannel channel, BitWriter composer, int changed) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerMarkers.a) {
            final MutableState active = StateFactory.create(Boolean.FALSE);
            final java.util.ArrayList<Object> ongoing = new java.util.ArrayList<>();
            channel.events.collect(event -> {
                if (event instanceof HoverExit) {
                    ongoing.remove(((HoverExit) event).enter);
                } else if (event instanceof DelegatingListener) {
                    ongoing.remove(((DelegatingListener) event).delegate);
                } else if (event instanceof ReferenceHolder) {
                    ongoing.remove(((ReferenceHolder) event).delegate);
                } else {
                    ongoing.add(event);
                }
                active.setValue(Boolean.valueOf(!ongoing.isEmpty()));
                return Unit.INSTANCE;
            });
            remembered = active;
            composer.updateRememberedValue(remembered);
        }
        return (MutableState) remembered;
    }
}

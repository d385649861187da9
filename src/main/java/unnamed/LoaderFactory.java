package unnamed;

import com.evvelin.xcertplay.WheelKeyService;

/**
 * No-argument functions told apart by kind. Kinds 3, 6, 7, 8, 9, 11 and 20 are the default
 * values of provided locals (Dispatcher); kinds 12 to 16 are the sources the wheel key service
 * reads: 12 the navigation state, 13 the zoom target, 14 the video source (the CarPlay
 * controller), 15 whether a stream is up, 16 the Siri request. load, get and provide are one
 * call under three names.
 */
public final class LoaderFactory implements Function0, ValueProvider3 {
    public final int kind;

    public LoaderFactory(int kind) {
        this.kind = kind;
    }

    public final Object load() {
        return b();
    }

    public final Object get() {
        return b();
    }

    @Override
    public final Object provide() {
        return b();
    }

    @Override
    public final Object b() {
        switch (this.kind) {
            // Locals without a default: null until a value is provided. The primary playback
            // target (6) is looked for and is absent unless provided.
            case 3:
            case 6:
            case 7:
            case 11:
            case 20:
                return null;
            case 8:
                return TextStyle.DEFAULT;
            case 9:
                return HandleDefaults.selectionColors;
            case 12: {
                // Route guidance drives the wheel while a route is published; its maneuver icon
                // is the code the wheel steps with.
                NavSnapshot state = OutputManager.lastState;
                if (state == null) {
                    return new NavigationSource(false, false, null);
                }
                WheelKeyService service = WheelKeyService.activeService;
                return new NavigationSource(true, service != null && InputSuppression.isSuppressed(service), Integer.valueOf(state.icon));
            }
            case 13: {
                Connection2 controller = controller();
                return controller == null ? null : controller.currentKey();
            }
            case 14:
                return controller();
            case 15: {
                Connection2 controller = controller();
                return Boolean.valueOf(controller != null && controller.currentKey() != null);
            }
            case 16: {
                Connection2 controller = controller();
                return Boolean.valueOf(controller != null && controller.requestSiri());
            }
            default:
                throw new IllegalStateException("LoaderFactory kind " + this.kind);
        }
    }

    /** The controller of the running CarPlay session, null when no phone is connected. */
    private static Connection2 controller() {
        Snapshot3 snapshot = CarPlaySession.INSTANCE.snapshot();
        return snapshot == null ? null : snapshot.controller;
    }
}

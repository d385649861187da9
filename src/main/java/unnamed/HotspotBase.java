package unnamed;

/**
 * The stage of the car hotspot link: the default (not set up), ready with its parameters, or a
 * status message.
 */
public abstract class HotspotBase {
    protected HotspotBase() {
    }
}

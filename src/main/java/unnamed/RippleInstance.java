package unnamed;

/**
 * The ripple of one clickable node: it follows the interactions sent through its event channel
 * and keeps those in progress, drawn with the colour from its resolver.
 */
public final class RippleInstance extends AbstractSubscriber {
    public final SharedEventChannel interactions;
    public final boolean bounded;
    public final float radius;
    public final ColorResolver colorResolver;
    public final ToggleAction styleAction;
    public final java.util.ArrayList<Object> active = new java.util.ArrayList<>();

    public RippleInstance(SharedEventChannel interactions, boolean bounded, float radius, ColorResolver colorResolver,
            ToggleAction styleAction) {
        this.interactions = interactions;
        this.bounded = bounded;
        this.radius = radius;
        this.colorResolver = colorResolver;
        this.styleAction = styleAction;
    }

    @Override
    public void onAttach() {
        this.interactions.events.collect(event -> {
            if (this.attached) {
                // An ending event ends the interaction it names; any other event starts one.
                if (event instanceof HoverExit) {
                    this.active.remove(((HoverExit) event).enter);
                } else if (event instanceof DelegatingListener) {
                    this.active.remove(((DelegatingListener) event).delegate);
                } else if (event instanceof ReferenceHolder) {
                    this.active.remove(((ReferenceHolder) event).delegate);
                } else {
                    this.active.add(event);
                }
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onDetach() {
        this.active.clear();
    }

    /** The colour the ripple draws with now. */
    public final long color() {
        return this.colorResolver.getColor();
    }
}

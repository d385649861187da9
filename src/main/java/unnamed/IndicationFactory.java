package unnamed;

/**
 * Makes the node that draws a clickable's indication (press and hover feedback); provided through
 * IndicationLocals.localIndication and compared by equality to tell when a node must be remade.
 */
public interface IndicationFactory {
    /** The node that draws the indication of the interactions reported to interactionSource. */
    AbstractSubscriber create(SharedEventChannel interactionSource);
}

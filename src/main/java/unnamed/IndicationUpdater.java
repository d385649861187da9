/*
 * Provider bound to a click-handling node. Mode 0 re-reads the indication factory from the current
 * locals and rebuilds the node's indication when the factory changes; any other mode runs the
 * node's handler and answers TRUE.
 */
package unnamed;

public final class IndicationUpdater implements ValueProvider3 {
    public final int mode;
    public final InteractionNode node;

    public IndicationUpdater(InteractionNode clickHandlerNode, int i) {
        this.mode = i;
        this.node = clickHandlerNode;
    }

    @Override
    public final Object provide() {
        int i = this.mode;
        InteractionNode clickHandlerNode = this.node;
        switch (i) {
            case 0:
                IndicationFactory factory = (IndicationFactory) ThemeUtils.currentValueOf(clickHandlerNode, IndicationLocals.localIndication);
                if (factory == null) {
                    Preconditions.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + factory);
                }
                // The new factory is stored before the comparison, so the next call compares
                // against this one.
                IndicationFactory previousFactory = clickHandlerNode.secondaryKey;
                clickHandlerNode.secondaryKey = factory;
                // Nothing is rebuilt on the first read, when there is no previous factory, or when
                // equals reports the factory unchanged.
                if (previousFactory == null || ObjectEquality.areEqual(factory, previousFactory)) {
                    return Unit.INSTANCE;
                }
                Value2 indicationNode = clickHandlerNode.indicationValue;
                if (indicationNode == null && clickHandlerNode.keyMissing) {
                    return Unit.INSTANCE;
                }
                // The old indication is detached and the field cleared before refreshIndication
                // runs, so the refresh finds no current indication.
                if (indicationNode != null) {
                    clickHandlerNode.detach(indicationNode);
                }
                clickHandlerNode.indicationValue = null;
                clickHandlerNode.refreshIndication();
                return Unit.INSTANCE;
            default:
                clickHandlerNode.handler.provide();
                return Boolean.TRUE;
        }
    }
}

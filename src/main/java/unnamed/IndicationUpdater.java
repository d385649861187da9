package unnamed;

public final class IndicationUpdater implements ValueProvider3 {
    public final int mode;
    public final ClickHandlerNode node;

    public IndicationUpdater(ClickHandlerNode clickHandlerNode, int i) {
        this.mode = i;
        this.node = clickHandlerNode;
    }

    @Override
    public final Object provide() {
        int i = this.mode;
        ClickHandlerNode clickHandlerNode = this.node;
        switch (i) {
            case 0:
                IndicationFactory factory = (IndicationFactory) ThemeUtils.currentValueOf(clickHandlerNode, IndicationLocals.localIndication);
                if (factory == null) {
                    Preconditions.fail("clickable only supports IndicationNodeFactory instances provided to LocalIndication, but Indication was provided instead. Either migrate the Indication implementation to implement IndicationNodeFactory, or use the other clickable overload that takes an Indication parameter, and explicitly pass LocalIndication.current there. The Indication instance provided here was: " + factory);
                }
                IndicationFactory previousFactory = clickHandlerNode.indicationFactory;
                clickHandlerNode.indicationFactory = factory;
                if (previousFactory == null || ObjectEquality.areEqual(factory, previousFactory)) {
                    return Unit.INSTANCE;
                }
                Value2 indicationNode = clickHandlerNode.indicationNode;
                if (indicationNode == null && clickHandlerNode.lazyIndication) {
                    return Unit.INSTANCE;
                }
                if (indicationNode != null) {
                    clickHandlerNode.removeIndicationNode(indicationNode);
                }
                clickHandlerNode.indicationNode = null;
                clickHandlerNode.initIndicationNode();
                return Unit.INSTANCE;
            default:
                clickHandlerNode.onClick.provide();
                return Boolean.TRUE;
        }
    }
}

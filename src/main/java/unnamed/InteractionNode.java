package unnamed;

/**
 * A clickable node. It reports its interactions to the interaction source activeKey (primaryKey
 * when one is given, else one it makes once it needs it), shows the indication node made by
 * secondaryKey (indicationValue) and runs handler on a click, labelled label. flagSecond is
 * "enabled": while it is set the anchor, the focusable part, is delegated. flagFirst says the
 * indication factory is the one provided through IndicationLocals. keyMissing: with no source given
 * the indication node is made only when an interaction first needs it.
 */
public final class InteractionNode extends DelegatingModifierNode {
    /** The traversal key every clickable shares. */
    public static final Object KEY = new Object();
    public SharedEventChannel primaryKey;
    public IndicationFactory secondaryKey;
    public boolean flagFirst;
    public boolean flagSecond;
    public String label;
    public ValueProvider3 handler;
    public final AnchorNode anchor;
    public SharedEventChannel activeKey;
    public boolean keyMissing;
    public Value2 indicationValue;
    /** The press reported to activeKey and not yet ended, or null. */
    public MarkerImpl press;
    /** The key presses reported to activeKey and not yet released. */
    public final SlotSet pendingEntries = new SlotSet();

    public InteractionNode(SharedEventChannel primaryKey, IndicationFactory secondaryKey, boolean flagFirst, boolean flagSecond, String label, ValueProvider3 handler) {
        this.primaryKey = primaryKey;
        this.secondaryKey = secondaryKey;
        this.flagFirst = flagFirst;
        this.flagSecond = flagSecond;
        this.label = label;
        this.handler = handler;
        this.activeKey = primaryKey;
        this.keyMissing = primaryKey == null;
        this.anchor = new AnchorNode(primaryKey);
        if (flagSecond) {
            delegate(this.anchor);
        }
    }

    @Override
    public final void onAttach() {
        if (this.flagFirst) {
            onFlagFirstSet();
        }
        if (!this.keyMissing) {
            refreshIndication();
        }
    }

    @Override
    public final void onDetach() {
        resetInteractions();
        if (this.primaryKey == null) {
            this.activeKey = null;
        }
        Value2 indication = this.indicationValue;
        if (indication != null) {
            detach(indication);
        }
        this.indicationValue = null;
    }

    /** Reads the indication factory provided through IndicationLocals (IndicationUpdater kind 0). */
    public final void onFlagFirstSet() {
        new IndicationUpdater(this, 0).provide();
    }

    /** Ends, on activeKey, the press this node reported and has not ended. */
    public final void resetInteractions() {
        MarkerImpl press = this.press;
        SharedEventChannel source = this.activeKey;
        if (press != null && source != null) {
            source.tryEmit(new DelegatingListener(press));
        }
        this.press = null;
    }

    /**
     * Makes the indication node when there is none and a factory: it needs an interaction source,
     * so one is made when none was given, and the anchor reports to it too.
     */
    public final void refreshIndication() {
        IndicationFactory factory = this.secondaryKey;
        if (this.indicationValue != null || factory == null) {
            return;
        }
        if (this.activeKey == null) {
            this.activeKey = new SharedEventChannel();
        }
        this.anchor.setSource(this.activeKey);
        AbstractSubscriber node = factory.create(this.activeKey);
        delegate(node);
        this.indicationValue = (Value2) node;
    }

    /** Enabled: the anchor becomes one of this node's delegates. */
    public final void attach(AnchorNode anchor) {
        delegate(anchor);
    }

    /** Disabled: the anchor stops being a delegate. */
    public final void detach(AnchorNode anchor) {
        undelegate(anchor);
    }

    /** Removes an indication node this node delegated to. */
    public final void detach(Value2 indication) {
        undelegate((AbstractSubscriber) indication);
    }
}

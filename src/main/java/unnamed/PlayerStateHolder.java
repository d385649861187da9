/*
 * Holds observable UI state for one field, mostly MutableState flags and offsets, along with the
 * scheduler, keyboard controller and dispatch helpers that act on it. Getters unwrap MutableState
 * values into typed results, and the offset setters wrap values in fresh LongValue objects. The
 * session and layout coordinates are handed out only while they are still active or attached.
 */
package unnamed;

public final class PlayerStateHolder {
    public final MutableState active;
    public final MutableState anchor;
    public final DispatchHelper helper;
    public final PaintHolder job;
    public final KeyboardController lifecycle;
    public final DispatchState scheduler;
    public final StateBundle config;
    public final MutableState visible;
    public final MutableState scale;
    public final MutableState phase;
    public final MutableState dragging;
    public final MutableState resizing;
    public final MutableState pinned;
    public final MutableState enabledFlag;
    public final MutableState selected;
    public final MutableState hovered;
    public final MutableState startOffset;
    public final MutableState endOffset;
    public final ActionDispatcher startListener;
    public final ActionDispatcher stopListener;
    public final ActionDispatcher resetListener;
    public boolean initialized;
    public CoroutineScopeHolder scope;
    public MediaItemRef context;
    public SessionHandle session;
    public UnaryFunction callback;
    public long timeout;
    public ComposeOwner owner;
    /** Where the field is laid out; set when its layout is placed. */
    public MediaSession2 layoutCoordinates;

    /**
     * Sets each state's starting value: flags false except active, phase None, scale 0, anchor
     * null and both offsets at LongValue.DEFAULT.
     */
    public PlayerStateHolder(ComposeOwner owner, DispatchState scheduler, KeyboardController lifecycle) {
        this.owner = owner;
        this.scheduler = scheduler;
        this.lifecycle = lifecycle;
        // The config bundle gets a timeline and a dispatcher that share the empty coroutine
        // context, and the dispatcher is built from the timeline's offset.
        StateBundle state = new StateBundle(19, false);
        CoroutineContext2 coroutineContext = EmptyCoroutineContext.INSTANCE;
        long l = LongValue.DEFAULT;
        TimelineValue timeline = new TimelineValue(coroutineContext, l, null);
        state.timeline = timeline;
        state.dispatcher = new Dispatcher3(coroutineContext, timeline.offset);
        this.config = state;
        this.visible = StateFactory.create(false);
        this.scale = StateFactory.create(new DpValue(0.0f));
        this.anchor = StateFactory.create(null);
        this.phase = StateFactory.create(PhaseState.None);
        this.dragging = StateFactory.create(false);
        this.resizing = StateFactory.create(false);
        this.pinned = StateFactory.create(false);
        this.enabledFlag = StateFactory.create(false);
        this.initialized = true;
        this.active = StateFactory.create(true);
        this.helper = new DispatchHelper(lifecycle, 7);
        this.selected = StateFactory.create(false);
        this.hovered = StateFactory.create(false);
        this.callback = new ActionHandler2(27);
        // The three listeners differ only in the code passed along with this holder: 2, 3 and 4.
        this.startListener = new ActionDispatcher(this, 2);
        this.stopListener = new ActionDispatcher(this, 3);
        this.resetListener = new ActionDispatcher(this, 4);
        this.job = JobFactory.newPaint();
        // timeout starts at Color2.Unspecified rather than zero.
        this.timeout = Color2.Unspecified;
        this.startOffset = StateFactory.create(new LongValue(l));
        this.endOffset = StateFactory.create(new LongValue(l));
    }

    /**
     * Phase is stored untyped; the cast assumes only PhaseState values are set.
     */
    public final PhaseState getPhase() {
        return (PhaseState) this.phase.getValue();
    }

    public final boolean isVisible() {
        return (Boolean) this.visible.getValue();
    }

    public final SessionHandle getActiveSession() {
        // Returns null both when no session exists and when the stored one is no longer active, so
        // callers need only a null check.
        return this.session != null && this.session.isActive() ? this.session : null;
    }

    /** The field's layout coordinates while they are attached, else null. */
    public final MediaSession2 coordinates() {
        MediaSession2 coordinates = this.layoutCoordinates;
        return coordinates != null && coordinates.isAttached() ? coordinates : null;
    }

    public final Anchor getAnchor() {
        return (Anchor) this.anchor.getValue();
    }

    public final void setEndOffset(long l) {
        // Each call wraps the value in a new LongValue, so the state receives a new object even
        // when the number is unchanged.
        this.endOffset.setValue(new LongValue(l));
    }

    public final void setStartOffset(long l) {
        this.startOffset.setValue(new LongValue(l));
    }
}

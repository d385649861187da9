/*
 * Routes one incoming value to one of several updates on a PlayerStateHolder, chosen by the fixed
 * kind given at construction. Kind 0 stores a Boolean into active, kind 1 attaches a SessionInfo
 * to the anchor when one exists, kind 2 handles a timeline update, and every other kind puts a
 * wrapped value into helper. apply only forwards to dispatch, so one instance can be passed
 * wherever a Mapper is expected.
 */
package unnamed;

public final class ActionDispatcher implements Mapper {
    public final int kind;
    public final PlayerStateHolder owner;

    public ActionDispatcher(PlayerStateHolder playerStateHolder, int i) {
        this.kind = i;
        this.owner = playerStateHolder;
    }

    /** Mapper's name for dispatch. */
    @Override
    public final Object apply(Object obj) {
        return dispatch(obj);
    }

    public final Object dispatch(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        PlayerStateHolder playerStateHolder = this.owner;
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                // Unboxing makes a null input throw here, before active is changed.
                bool.booleanValue();
                playerStateHolder.active.setValue(bool);
                return unit;
            case 1:
                SessionInfo sessionInfo = (SessionInfo) obj;
                Anchor anchor = playerStateHolder.getAnchor();
                if (anchor != null) {
                    anchor.session = sessionInfo;
                    return unit;
                }
                // With no anchor the session is dropped, and control reaches the final return of
                // unit.
                break;
            case 2:
                MutableState observableState = playerStateHolder.hovered;
                TimelineUpdate timeline = (TimelineUpdate) obj;
                String str = timeline.item.id;
                MediaItemRef itemRef = playerStateHolder.context;
                // A different item (a null context only matches a null id) resets phase. It then
                // clears hovered if set, otherwise selected, never both.
                if (!ObjectEquality.areEqual(str, itemRef != null ? itemRef.id : null)) {
                    PhaseState phaseState = PhaseState.None;
                    playerStateHolder.phase.setValue(phaseState);
                    if (((Boolean) observableState.getValue()).booleanValue()) {
                        observableState.setValue(Boolean.FALSE);
                    } else {
                        playerStateHolder.selected.setValue(Boolean.FALSE);
                    }
                }
                // Both offsets go back to the same default on every timeline update, even when the
                // item is unchanged.
                long j = LongValue.DEFAULT;
                playerStateHolder.setStartOffset(j);
                playerStateHolder.setEndOffset(j);
                // The callback runs after the phase and offset resets, so it sees the reset state.
                playerStateHolder.callback.invoke(timeline);
                DispatchState dispatchState = playerStateHolder.scheduler;
                DispatchOwner ownerHandle = dispatchState.owner;
                // The scheduler's owner may be null, and then no dispatch notification is sent.
                if (ownerHandle != null) {
                    ownerHandle.onDispatch(dispatchState, null);
                }
                return unit;
            case 3:
                playerStateHolder.helper.put(((ValueWrapper) obj).value);
                return unit;
            default:
                // Unlike kind 3, this returns whatever put returns instead of unit.
                return playerStateHolder.helper.put(((ValueWrapper) obj).value);
        }
        return unit;
    }
}

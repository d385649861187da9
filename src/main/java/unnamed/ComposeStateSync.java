/*
 * Keeps one animated value in step with a transition controller across compositions. rememberState
 * creates a TransitionValueState for the controller, or reuses the remembered one, and then calls
 * syncTarget on every pass to push the new target and animation config. After that it remembers a
 * TransitionDisposer keyed on controller and state and registers it as an effect. syncTarget
 * decides from per-parameter change bits whether to do work, and then follows either a seeking
 * path or a normal path driven by sentinel values in seekFraction.
 */
package unnamed;

public abstract class ComposeStateSync {
    static {
        AtomicQueueSynchronizer.createLazy(new DefaultInitializer(10));
    }

    public static final void syncTarget(TransitionController controller, TransitionValueState state, Object initialValue, Object obj, AnimationConfig config, BitWriter composer, int i) {
        int dirty;
        composer.startRestartGroup(867041821);
        // The bits of i come in three-bit slots, one slot per parameter. When a slot's low two
        // bits are clear, the composer is asked whether that argument changed, and the code sets
        // the slot's "changed" bit (4, 32, 256, ...) or its "same" bit (2, 16, 128, ...).
        if ((i & 6) == 0) {
            dirty = (composer.changed(controller) ? 4 : 2) | i;
        } else {
            dirty = i;
        }
        if ((i & 48) == 0) {
            dirty |= composer.changed(state) ? 32 : 16;
        }
        if ((i & 384) == 0) {
            // Bits 512, 4096 and 32768 make the composer compare by instance (changedInstance)
            // instead of by value (changed).
            dirty |= ((i & 512) == 0 ? composer.changed(initialValue) : composer.changedInstance(initialValue)) ? 256 : 128;
        }
        if ((i & 3072) == 0) {
            dirty |= ((i & 4096) == 0 ? composer.changed(obj) : composer.changedInstance(obj)) ? 2048 : 1024;
        }
        if ((i & 24576) == 0) {
            dirty |= ((32768 & i) == 0 ? composer.changed(config) : composer.changedInstance(config)) ? 16384 : 8192;
        }
        // 9362 is the sum of the five "same" bits (2+16+128+1024+8192). The second argument is
        // therefore false only when every parameter reports unchanged, and 9363 also includes bit
        // 1.
        if (composer.shouldExecute(dirty & 1, (dirty & 9363) != 9362)) {
            // While the controller is seeking, the target and spec are written directly. The
            // animation is restarted only if its recorded initial or target value differs from the
            // arguments.
            if (((Boolean) controller.seekingState.getValue()).booleanValue()) {
                ValueState targetState = state.targetState;
                targetState.setValue(obj);
                state.specState.setValue(config);
                if (!ObjectEquality.areEqual(state.animation().initialValue, initialValue) || !ObjectEquality.areEqual(state.animation().targetValue, obj)) {
                    state.restart(initialValue, false);
                }
            } else {
                FloatState fraction = state.seekFraction;
                ValueState useTarget = state.useTarget;
                // A pending initial state whose target equals initialValue needs no work yet.
                if (!state.pendingInitial || !ObjectEquality.areEqual(obj, initialValue)) {
                    // Work is done when the target changed or a seek fraction is pending, that is,
                    // when the fraction is anything other than -1.
                    if (!ObjectEquality.areEqual(state.targetState.getValue(), obj) || fraction.getFloat() != -1.0f) {
                        ValueState targetState2 = state.targetState;
                        targetState2.setValue(obj);
                        state.specState.setValue(config);
                        // A fraction of -3 restarts from obj itself; otherwise the restart begins
                        // at the stored startValue. The second argument is the negation of
                        // useTarget.
                        state.restart(fraction.getFloat() == -3.0f ? obj : state.startValue.getValue(), !((Boolean) useTarget.getValue()).booleanValue());
                        useTarget.setValue(Boolean.valueOf(fraction.getFloat() == -3.0f));
                        if (fraction.getFloat() >= 0.0f) {
                            long duration = state.animation().durationNanos();
                            // A non-negative fraction picks the animation's value at that share of
                            // its duration. For example, 0.5 of a 300 ms animation gives the value
                            // at 150 ms.
                            state.startValue.setValue(state.animation().valueAt((long) (fraction.getFloat() * duration)));
                        } else if (fraction.getFloat() == -3.0f) {
                            state.startValue.setValue(obj);
                        }
                        state.pendingInitial = false;
                        // Resetting the fraction to -1 and clearing pendingInitial stops the next
                        // pass from repeating this restart.
                        fraction.setFloat(-1.0f);
                    }
                }
            }
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState handle = composer.endRestartGroup();
        if (handle != null) {
            // The returned handle receives a DelegatingAction that holds the same arguments and i.
            handle.resolver = new DelegatingAction(controller, state, initialValue, obj, config, i, 1);
        }
    }

    public static final TransitionValueState rememberState(TransitionController controller, Object initialValue, Object obj, AnimationConfig config, TwoWayMapping converter, BitWriter composer) {
        boolean controllerChanged = composer.changed(controller);
        Object remembered = composer.rememberedValue();
        Object colorValues = ComposerMarkers.a;
        // ComposerMarkers.a marks an empty slot, so a state is created on the first pass and again
        // whenever the controller changes.
        if (controllerChanged || remembered == colorValues) {
            // The state is built with the current snapshot made current, and the previous one is
            // restored in finally, even if construction throws.
            Result3 snapshot = BigIntHelper.current();
            UnaryFunction observer = snapshot != null ? snapshot.readObserver() : null;
            Result3 previous = BigIntHelper.makeCurrent(snapshot);
            TransitionValueState created;
            try {
                Node node = (Node) converter.toVector(obj);
                node.prepare();
                created = new TransitionValueState(controller, initialValue, node, converter);
            } finally {
                BigIntHelper.restoreCurrent(snapshot, previous, observer);
            }
            composer.updateRememberedValue(created);
            remembered = created;
        }
        TransitionValueState state = (TransitionValueState) remembered;
        // Passing 0 makes syncTarget compare every argument through the composer.
        syncTarget(controller, state, initialValue, obj, config, composer, 0);
        boolean stateChanged = composer.changed(controller) | composer.changed(state);
        Object remembered2 = composer.rememberedValue();
        if (stateChanged || remembered2 == colorValues) {
            remembered2 = new TransitionDisposer(controller, 10, state);
            composer.updateRememberedValue(remembered2);
        }
        ActivityUtils.registerEffect(state, (UnaryFunction) remembered2, composer);
        return state;
    }
}

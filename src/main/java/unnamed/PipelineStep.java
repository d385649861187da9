package unnamed;

public final class PipelineStep implements gg1 {
    public final Callback2 slot;
    public final Condition modifier;
    public final Function0 action;
    public final gg1 content;
    public final ai2 state;

    public PipelineStep(final Condition modifier, final ai2 state, final gg1 content, final Callback2 slot, final Function0 action) {
        this.modifier = modifier;
        this.state = state;
        this.content = content;
        this.slot = slot;
        this.action = action;
    }

    @Override
    public final Object f(final Object o, final Object o2) {
        final BitWriter composer = (BitWriter)o;
        final int intValue = (int)o2;
        // When composer.shouldExecute returns false the body is skipped.
        if (composer.shouldExecute(intValue & 0x1, (intValue & 0x3) != 0x2)) {
            Object remembered;
            // ComposerMarkers.a marks an empty slot, so the StateCallback is created once and reused on later
            // passes.
            if ((remembered = composer.rememberedValue()) == ComposerMarkers.a) {
                remembered = new StateCallback(this.state, 3);
                composer.updateRememberedValue(remembered);
            }
            final Condition modified = bf4.C(this.modifier, (OneArgFunction)remembered);
            // A box at top start whose children are measured in its own constraints.
            final LayoutMeasurePolicy policy = BoxMeasurePolicy.INSTANCE;
            final int hashCode = Long.hashCode(composer.compositionKey);
            final ContextHolder locals = composer.currentContext();
            final Condition materialized = AppUtilsKt.rememberIfAbsent(composer, modified);
            final ValueProvider3 factory = StyleDefaults.defaultStyle;
            // Emit the layout node, then its children
            composer.startRestartGroup();
            // While inserting, a new node is made from factory; otherwise the existing one is reused.
            if (composer.inserting) {
                composer.record(factory);
            }
            else {
                composer.skipCurrentGroup();
            }
            // These values are applied after the node exists and before its children are emitted.
            Key2.set(composer, StyleDefaults.captionStyle, policy);
            Key2.set(composer, StyleDefaults.bodyStyle, locals);
            Key2.setInt(composer, hashCode, StyleDefaults.labelStyle);
            Key2.setDefault(composer, StyleDefaults.iconStyle);
            Key2.set(composer, StyleDefaults.titleStyle, materialized);
            this.content.f(composer, 0);
            this.slot.invoke(this.action, composer, 6);
            // Closes the node opened by startRestartGroup().
            composer.endGroup(true);
        }
        else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}

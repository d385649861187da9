package unnamed;

/**
 * Restart block of VehicleDisplayHelper.inputField: runs it again with the same arguments.
 */
public final class FieldRestart implements BinaryFunction {
    public final VehicleDisplayHelper owner;
    public final String text;
    public final gg1 onValueChange;
    public final boolean enabled;
    public final boolean readOnly;
    public final Assertions transformation;
    public final SharedEventChannel interactionFlow;
    public final gg1 trailing;
    public final ColorScheme colors;
    public final ContentPadding padding;
    public final ScrollConsumer content;
    public final int changed;

    public FieldRestart(VehicleDisplayHelper owner, String text, gg1 onValueChange, boolean enabled,
            boolean readOnly, Assertions transformation, SharedEventChannel interactionFlow, gg1 trailing,
            ColorScheme colors, ContentPadding padding, ScrollConsumer content, int changed) {
        this.owner = owner;
        this.text = text;
        this.onValueChange = onValueChange;
        this.enabled = enabled;
        this.readOnly = readOnly;
        this.transformation = transformation;
        this.interactionFlow = interactionFlow;
        this.trailing = trailing;
        this.colors = colors;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 of the caller's flags is forced on, as for every restarted composable.
        this.owner.inputField(this.text, this.onValueChange, this.enabled, this.readOnly, this.transformation,
                this.interactionFlow, this.trailing, this.colors, this.padding, this.content, (BitWriter) composer,
                CoroutineIntrinsics.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}

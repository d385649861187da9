/*
 * Remembers a RowMeasurePolicy for an arrangement and alignment inside composer groups. The
 * default pair returns one shared instance without touching remembered state.
 */
package unnamed;

public abstract class SlotCache {

    public static final RowMeasurePolicy defaultState = new RowMeasurePolicy(Checks.NONE, VehicleDisplayHelper.alignTop);

    public static RowMeasurePolicy rememberState(Arrangement arrangement, Alignment alignment, BitWriter composer, int i) {
        // The default arrangement and alignment share one policy instance
        if (arrangement.equals(Checks.NONE) && ObjectEquality.areEqual(alignment, VehicleDisplayHelper.alignTop)) {
            // The two paths use different group keys, so the composer keeps their slot contents
            // apart.
            composer.startReplaceGroup(-1073830487);
            composer.endGroup(false);
            return defaultState;
        }
        composer.startReplaceGroup(-1073779616);
        // Bits 1 to 3 of i describe the arrangement and bits 4 to 6 the alignment. When the flags
        // leave a value uncertain the composer is asked whether it changed, and the flag values 4
        // and 32 count as changed directly.
        boolean changed = ((((i & 14) ^ 6) > 4 && composer.changed(arrangement)) || (i & 6) == 4)
                | !(((((i & 112) ^ 48) <= 32 || !composer.changed(alignment)) && (i & 48) != 32));
        Object rememberedValue = composer.rememberedValue();
        // A new policy is built when either argument changed or the remembered value equals
        // ComposerMarkers.a.
        if (changed || rememberedValue == ComposerMarkers.a) {
            rememberedValue = new RowMeasurePolicy(arrangement, alignment);
            composer.updateRememberedValue(rememberedValue);
        }
        RowMeasurePolicy rowMeasurePolicy = (RowMeasurePolicy) rememberedValue;
        composer.endGroup(false);
        return rowMeasurePolicy;
    }
}

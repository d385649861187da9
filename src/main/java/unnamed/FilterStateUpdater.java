/*
 * Turns one incoming UI value into an updated AmbientConfig held in a shared ValueHolder. The
 * kind, fixed at construction, picks which setting that value goes to. Each call reads
 * state.value, passes it with the new value to AmbientConfig.copyWith and stores the result back,
 * so updaters sharing one holder build on each other's changes.
 */
package unnamed;


/**
 * Each kind replaces state.value with a new AmbientConfig built by copyWith. The object is replaced,
 * not changed in place.
 */
public final class FilterStateUpdater implements OneArgFunction {
    /**
     * Cases 0 to 5 each have their own branch; any other value, negative ones included, falls
     * through to default.
     */
    public final int kind;
    public final ValueHolder state;

    public FilterStateUpdater(ValueHolder valueHolder, int i) {
        this.kind = i;
        this.state = valueHolder;
    }

    @Override // unnamed.OneArgFunction
    public final Object a(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a non-null Boolean: a null throws NullPointerException on unboxing
                // and another type throws ClassCastException, and in both cases state.value is
                // left as it was.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                this.state.value = AmbientConfig.copyWith((AmbientConfig) this.state.value, booleanValue, false, null, null, null, false, 0, 0, 0, null, 1022);
                return Unit.INSTANCE;
            case 1:
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                this.state.value = AmbientConfig.copyWith((AmbientConfig) this.state.value, false, booleanValue2, null, null, null, false, 0, 0, 0, null, 1021);
                return Unit.INSTANCE;
            case 2:
                boolean booleanValue3 = ((Boolean) obj).booleanValue();
                ValueHolder valueHolder = this.state;
                // true selects AmbientMode.ALBUM and false selects AmbientMode.SELECTED.
                valueHolder.value = AmbientConfig.copyWith((AmbientConfig) valueHolder.value, false, false, null, null, null, false, 0, 0, 0, booleanValue3 ? AmbientMode.ALBUM : AmbientMode.SELECTED, 511);
                return Unit.INSTANCE;
            case 3:
                int intValue = ((Integer) obj).intValue();
                // obj must be a valid index into ColorMode.entries. Otherwise get throws and
                // state.value is unchanged.
                this.state.value = AmbientConfig.copyWith((AmbientConfig) this.state.value, false, false, (ColorMode) ColorMode.entries.get(intValue), null, null, false, 0, 0, 0, null, 1019);
                return Unit.INSTANCE;
            case 4:
                int intValue2 = ((Integer) obj).intValue();
                // As in case 3, the index must be valid for SpringConfig.entries.
                this.state.value = AmbientConfig.copyWith((AmbientConfig) this.state.value, false, false, null, (SpringConfig) SpringConfig.entries.get(intValue2), null, false, 0, 0, 0, null, 1015);
                return Unit.INSTANCE;
            case 5:
                int intValue3 = ((Integer) obj).intValue();
                this.state.value = AmbientConfig.copyWith((AmbientConfig) this.state.value, false, false, null, null, null, false, 0, intValue3, 0, null, 895);
                return Unit.INSTANCE;
            default:
                int intValue4 = ((Integer) obj).intValue();
                // Adds one before storing, so an incoming 0 is stored as 1 and 4 as 5;
                // Integer.MAX_VALUE wraps around to Integer.MIN_VALUE.
                this.state.value = AmbientConfig.copyWith((AmbientConfig) this.state.value, false, false, null, null, null, false, 0, 0, intValue4 + 1, null, 767);
                return Unit.INSTANCE;
        }
    }
}

package unnamed;

/**
 * Restart block of VehicleDisplayHelper.animateSurface: runs it again with the same arguments.
 */
public final class AnimateSurfaceRestart implements BinaryFunction {
    public final VehicleDisplayHelper owner;
    public final boolean enabled;
    public final SharedEventChannel expandedFlow;
    public final Condition modifier;
    public final ColorScheme renderer;
    public final OutlineShape policy;
    public final float density;
    public final float expandedElevation;
    public final int changed;
    public final int defaults;

    public AnimateSurfaceRestart(VehicleDisplayHelper owner, boolean enabled, SharedEventChannel expandedFlow,
            Condition modifier, ColorScheme renderer, OutlineShape policy, float density, float expandedElevation,
            int changed, int defaults) {
        this.owner = owner;
        this.enabled = enabled;
        this.expandedFlow = expandedFlow;
        this.modifier = modifier;
        this.renderer = renderer;
        this.policy = policy;
        this.density = density;
        this.expandedElevation = expandedElevation;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        // Bit 0 of the caller's flags is forced on, as for every restarted composable.
        this.owner.animateSurface(this.enabled, this.expandedFlow, this.modifier, this.renderer, this.policy,
                this.density, this.expandedElevation, (BitWriter) composer,
                CoroutineIntrinsics.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}

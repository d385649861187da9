/*
 * Provider whose kind selects its job: kind 0 keeps the owner's ripple in step with the theme's
 * RIPPLE configuration, and the kind-1 instance it creates is handed to the new ripple, where it
 * supplies RippleDefaults.STYLE.
 */
package unnamed;

public final class ToggleAction implements ValueProvider3 {
    // 0: attaches or detaches the ripple for the current configuration; any other value: returns the default value
    public final int kind;
    public final ToggleOwner routeOwner;

    public ToggleAction(ToggleOwner owner, int kind) {
        this.kind = kind;
        this.routeOwner = owner;
    }

    @Override
    public final Object provide() {
        int kind = this.kind;
        ToggleOwner owner = this.routeOwner;
        switch(kind) {
            case 0: {
                RippleConfiguration configuration = (RippleConfiguration)ThemeUtils.currentValueOf(owner, ThemeKeys.RIPPLE);
                RippleInstance ripple = owner.ripple;
                // With no configuration, any existing ripple is detached and the field cleared, so
                // a later configuration builds a fresh ripple.
                if(configuration == null) {
                    if(ripple != null) {
                        owner.detachRipple(ripple);
                    }

                    owner.ripple = null;
                }
                else if(ripple == null) {
                    ColorResolver colorResolver = new ColorResolver(owner);
                    // Kind 1 falls to the default branch, so this action yields
                    // RippleDefaults.STYLE whenever it provides a value.
                    ToggleAction action = new ToggleAction(owner, 1);
                    SharedEventChannel interactionSource = owner.events;
                    boolean bounded = owner.bounded;
                    float radius = owner.radius;
                    RippleStyle defaultStyle = RippleDefaults.STYLE;
                    RippleInstance created = new RippleInstance(interactionSource, bounded, radius, colorResolver, action);
                    owner.attach(created);
                    owner.ripple = created;
                }

                return Unit.INSTANCE;
            }
            default: {
                RippleConfiguration configuration = (RippleConfiguration)ThemeUtils.currentValueOf(owner, ThemeKeys.RIPPLE);
                return RippleDefaults.STYLE;
            }
        }
    }
}

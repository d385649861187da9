package unnamed;

/** Values that follow their target with a spring of the motion scheme. */
public final class AnimationUtils {
    private AnimationUtils() {
    }

    /**
     * The colour (a ColorBox) that follows target: remembered in the current group, it springs
     * from where it stands to each new target with spec.
     */
    public static StateSource animate(long target, MotionSpec spec, BitWriter composer) {
        return remember(new ColorBox(target), null, spec, composer);
    }

    /** The remembered SpringState of the current group, sent on to target. */
    public static SpringState remember(Object target, DpAnimator converter, MotionSpec spec, BitWriter composer) {
        Object remembered = composer.rememberedValue();
        if (remembered == ComposerMarkers.a) {
            remembered = new SpringState(target, converter);
            composer.updateRememberedValue(remembered);
        }
        SpringState state = (SpringState) remembered;
        state.animateTo(target, spec);
        return state;
    }

    /**
     * A value moving to its target on a spring. The value is worked out from the time it is read,
     * so every read (a draw, a composition) sees where the spring stands then. Colours (ColorBox)
     * move by their components in the target's colour space; other values through converter.
     */
    public static final class SpringState implements StateSource {
        private final DpAnimator converter;
        private Object target;
        private MotionSpec spec;
        private float[] from;
        private float[] to;
        private long startNanos;

        public SpringState(Object initial, DpAnimator converter) {
            this.converter = converter;
            this.target = initial;
        }

        /** Starts a spring from the current value to target; the same target keeps the running one. */
        public final void animateTo(Object target, MotionSpec spec) {
            if (ObjectEquality.areEqual(this.target, target)) {
                return;
            }
            Object current = getValue();
            this.to = vector(target, target);
            this.from = vector(current, target);
            this.target = target;
            this.spec = spec;
            this.startNanos = System.nanoTime();
        }

        @Override
        public final Object getValue() {
            if (this.from == null) {
                return this.target;
            }
            float left = this.spec.fraction(System.nanoTime() - this.startNanos);
            if (left == 0.0f) {
                this.from = null;
                return this.target;
            }
            float[] value = new float[this.to.length];
            for (int i = 0; i < value.length; i++) {
                value[i] = this.to[i] + (this.from[i] - this.to[i]) * left;
            }
            if (this.target instanceof ColorBox) {
                ColorSpaceDescriptor space = Color2.colorSpace(((ColorBox) this.target).value);
                return new ColorBox(Bits.fromComponents(value[1], value[2], value[3],
                        Math.max(0.0f, Math.min(1.0f, value[0])), space));
            }
            return this.converter.fromVector(value);
        }

        // The numbers of value; a colour in the colour space of target, as alpha, red, green, blue.
        private float[] vector(Object value, Object target) {
            if (value instanceof ColorBox) {
                long color = Color2.convert(((ColorBox) value).value, Color2.colorSpace(((ColorBox) target).value));
                return new float[] {Color2.alpha(color), Color2.red(color), Color2.green(color), Color2.blue(color)};
            }
            return this.converter.toVector(value);
        }
    }
}

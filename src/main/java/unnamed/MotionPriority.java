package unnamed;

/** The motion scheme's animation kinds: spatial ones move things, effects ones change color and alpha. */
public enum MotionPriority {
    DefaultSpatial,
    FastSpatial,
    SlowSpatial,
    DefaultEffects,
    FastEffects,
    SlowEffects
}

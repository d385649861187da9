package unnamed;

/**
 * A speed reading for the speedometer (kind 2): shown on the main thread, unless the view has
 * started or stopped its speed job since (its generation moved on). A shown speed is hidden again
 * when no new reading comes within five seconds.
 */
public final class GenerationCallback implements ValueFunction {
    public final SpeedometerView view;
    public final int generation;
    public final int kind;

    public GenerationCallback(SpeedometerView view, int generation, int kind) {
        this.view = view;
        this.generation = generation;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        Integer speed = (Integer) value;
        view.handler.post(() -> {
            if (view.generation != generation) {
                return;
            }
            view.setSpeedKmh(speed);
            view.handler.removeCallbacks(view.viewTask);
            if (speed != null) {
                view.handler.postDelayed(view.viewTask, 5000L);
            }
        });
        return Unit.INSTANCE;
    }
}

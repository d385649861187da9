package unnamed;

import java.util.Locale;

/**
 * The value label of a cluster slider: kinds 2 to 6 (speedometer x, y, size and opacity, and
 * the music card's x, y and size) all show a percentage, for example 85 as "85%".
 */
public final class StepLabel implements SingleArgFunction {
    public final int kind;

    public StepLabel(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        return String.format(Locale.US, "%d%%", ((Number) value).intValue());
    }
}

package unnamed;

import android.graphics.PathMeasure;

/** The platform's path measure, held for the drawing code (LocalDefaultProvider kind 4). */
public final class PathMeasureWrapper {
    public final PathMeasure measure;

    public PathMeasureWrapper(PathMeasure measure) {
        this.measure = measure;
    }
}

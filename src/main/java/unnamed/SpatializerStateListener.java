package unnamed;

import android.media.Spatializer;

/** Runs onChanged whenever the spatializer is turned on or off or becomes (un)available. */
public final class SpatializerStateListener implements Spatializer.OnSpatializerStateChangedListener {
    public final Runnable onChanged;

    public SpatializerStateListener(Runnable onChanged) {
        this.onChanged = onChanged;
    }

    @Override
    public void onSpatializerEnabledChanged(Spatializer spatializer, boolean enabled) {
        onChanged.run();
    }

    @Override
    public void onSpatializerAvailableChanged(Spatializer spatializer, boolean available) {
        onChanged.run();
    }
}

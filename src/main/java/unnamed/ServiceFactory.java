/*
 * Builds the product picked by kind on each get call, using the activity given at construction.
 * Kinds 0 to 2 create a new object on every call. The default kind returns one estimator kept in a
 * static field of BandwidthEstimator, created on first use.
 */
package unnamed;

import android.content.Context;

import com.evvelin.xcertplay.CarPlayVideoActivity;

import java.util.HashMap;

/**
 * One supplier for four products chosen by kind: 0 is RenderersFactory, 1 is BufferedVideoSource,
 * 2 is AudioSource, and any other value is the shared BandwidthEstimator.
 */
public final class ServiceFactory implements ValueSupplier {

  /**
   * Fixed at construction, so every get call on a given instance returns the same kind of product.
   */
  public final int kind;

  public final CarPlayVideoActivity activity;

  public ServiceFactory(CarPlayVideoActivity carPlayVideoActivity, int i) {
    this.kind = i;
    this.activity = carPlayVideoActivity;
  }

  @Override
  public final Object get() {
    CarPlayVideoActivity activity;
    switch (this.kind) {
      case 0:
        activity = this.activity;
        return new RenderersFactory(activity);
      case 1:
        activity = this.activity;
        // Kind 1 wires an extractor factory, and an upstream factory built over a new HTTP factory
        // and the activity, into one BufferedVideoSource.
        ExtractorFactory stopwatch = new ExtractorFactory(new ExtractorOptions());
        HttpSourceFactory timeBase = new HttpSourceFactory();
        UpstreamSourceFactory configGroup = new UpstreamSourceFactory(activity, timeBase);
        return new BufferedVideoSource(configGroup, stopwatch);
      case 2:
        activity = this.activity;
        return new AudioSource(activity);
      default:
        h43 placeholder = BandwidthEstimator.SIZE_TABLE_A;
        BandwidthEstimator playbackCache;
        // The class lock makes concurrent calls build at most one BandwidthEstimator. Every later call
        // returns that same instance.
        synchronized (BandwidthEstimator.class) {
          playbackCache = BandwidthEstimator.instance;
          if (playbackCache == null) {
            // One shared value is stored under seven keys, while key 0 gets 1000000; the map is
            // sized 8 for those eight entries.
            Long j = -9223372036854775807L;
            // The application context is used, not the activity itself, for an instance kept in a
            // static field.
            Context applicationContext = this.activity.getApplicationContext();
            HashMap<Integer, Long> map = new HashMap<>(8);
            map.put(0, 1000000L);
            map.put(2, j);
            map.put(3, j);
            map.put(4, j);
            map.put(5, j);
            map.put(10, j);
            map.put(9, j);
            map.put(7, j);
            playbackCache = new BandwidthEstimator(applicationContext, map);
            BandwidthEstimator.instance = playbackCache;
          }
        }
        return playbackCache;
    }
  }
}

/*
 * Holds six untyped slots that each constructor fills with different objects. For the media-period
 * path, the slots hold the playing, reading and last period keys, a list of periods, and a map
 * from period to timeline. resolvePeriod uses isSamePeriod to pick the entry, from a list or a
 * single fallback, that matches the player's current period and ad state. updatePeriods rebuilds
 * the period-to-timeline map, passing each relevant key to addPeriod.
 */
package unnamed;

import android.content.Context;
import android.media.MediaCrypto;
import android.media.MediaFormat;
import android.view.Surface;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PeriodQueue {
  public final Object playbackExecutor;
  public Object periods;
  public Object timeline;
  public Object readingPeriod;
  public Object lastPeriod;
  public Object playingPeriod;

  public PeriodQueue(Track track, MediaFormat mediaFormat,
      Clock2 clock2, Surface surface, MediaCrypto mediaCrypto,
      TaggedHolder taggedHolder) {
    playbackExecutor = track;
    periods = mediaFormat;
    timeline = clock2;
    readingPeriod = surface;
    playingPeriod = mediaCrypto;
    lastPeriod = taggedHolder;
  }

  /**
   * Starts with an empty period list and an empty map, and leaves the three period slots null.
   * updatePeriods accepts this state, because addPeriod skips null keys.
   */
  public PeriodQueue(Period2 period) {
    playbackExecutor = period;
    Object delegate = AbstractImmutableList.EMPTY;
    periods = SingletonImmutableList.EMPTY;
    timeline = ImmutableMap.EMPTY;
  }

  public PeriodQueue(Context context) {
    ContextServiceTask contextServiceTask =
        new ContextServiceTask(context, 13);
    ContextCallback contextCallback =
        new ContextCallback(context, 10);
    playbackExecutor = context;
    periods = contextServiceTask;
    timeline = contextCallback;
    readingPeriod = new AtomicBoolean(false);
    playingPeriod = new Object();
  }

  public PeriodQueue(VehicleDisplayHelper vehicleDisplayHelper) {
    super();
    Scheduler scheduler = Schedulers.DEFAULT;
    // One fewer than the available processors, kept between 1 and 4.
    int n = Runtime.getRuntime().availableProcessors() - 1;
    // With 8 processors this gives 4 threads, with 2 it gives 1, and with a single processor it
    // gives 1 rather than 0.
    n = Math.max(1, Math.min(n, 4));
    Dispatcher2 dispatcher = scheduler.createDispatcher(n);
    ExecutorResource executorResource =
        dispatcher instanceof ExecutorResource
            ? (ExecutorResource) dispatcher
            : null;
    Executor executor;
    // The dispatcher's own Executor is reused when it exposes one; otherwise the dispatcher is
    // wrapped in a DispatcherExecutor.
    if (executorResource != null
        && (executor = executorResource.getExecutor()) != null) {
      this.playbackExecutor = executor;
    } else {
      this.playbackExecutor = new DispatcherExecutor(dispatcher);
    }
    this.timeline = scheduler;
    executor = scheduler.getExecutor();
    // The scheduler is handled the same way, falling back to a wrapper when it has no executor of
    // its own.
    if (executor == null) {
      executor = new DispatcherExecutor(scheduler);
    }
    this.periods = executor;
    this.readingPeriod = new AccessibilityWheelHelper(24);
    this.lastPeriod = new PeriodToken(27);
    this.playingPeriod = new BluetoothSession(8);
  }

  public void addPeriod(MediaSink mediaSink, ExtraComponent extraComponent,
      Timeline2 timeline2) {
    // A null key adds nothing, so updatePeriods can pass period slots that were never set.
    if (extraComponent == null) {
      return;
    }
    int n = timeline2.getIndexOfPeriod(extraComponent.periodUid);
    // When the new timeline still has the period's uid, the new timeline is stored. Otherwise any
    // timeline stored earlier for this key is carried over.
    if (n != -1) {
      mediaSink.put(extraComponent, timeline2);
    } else {
      Object object =
          ((ImmutableMap) this.timeline).get(extraComponent);
      if (object != null) {
        mediaSink.put(extraComponent, (Timeline2) object);
      }
    }
  }

  public static ExtraComponent resolvePeriod(PlayerHandle player,
      AbstractImmutableList caches, ExtraComponent cache, Period2 period2) {
    Timeline2 timeline =
        player.getCurrentTimeline();
    int currentPeriodIndex = player.getCurrentPeriodIndex();
    // An empty timeline leaves the uid null, which no periodUid can equal, so nothing matches.
    Object uidOfIndex =
        timeline.isEmpty() ? null : timeline.getUidOfPeriod(currentPeriodIndex);
    int adGroup = -1;
    // The ad group by position is computed only while not playing; while playing the playing ad's
    // group and index in the group are compared instead.
    if (!player.isPlayingAd() && !timeline.isEmpty()) {
      timeline.getPeriod(currentPeriodIndex, period2, false);
      // The position is converted with Bundler.toMillis and offset by the period's position in its
      // window, then used to ask which ad group index applies there.
      long pos =
          Bundler.toMillis(player.getPositionUs())
              - period2.positionInWindowUs;
      adGroup = timeline.getPeriod(currentPeriodIndex, period2, false)
          .indexAtPosition(pos);
    }
    // The first matching entry in the list wins.
    int i = 0;
    while (i < caches.size()) {
      Object uid = caches.get(i);
      ExtraComponent cache2 = (ExtraComponent) uid;
      if (isSamePeriod(cache2, uidOfIndex, player.isPlayingAd(),
          player.getCurrentAdGroupIndex(),
          player.getCurrentAdIndexInAdGroup(), adGroup)) {
        return (ExtraComponent) uid;
      }
      ++i;
    }
    // The single fallback entry is tried only when the list is empty.
    if (caches.isEmpty() && cache != null
        && isSamePeriod(cache, uidOfIndex, player.isPlayingAd(),
        player.getCurrentAdGroupIndex(),
        player.getCurrentAdIndexInAdGroup(), adGroup)) {
      return cache;
    }
    return null;
  }

  public static boolean isSamePeriod(ExtraComponent extraComponent,
      Object object, boolean bl, int playingAdGroupIndex,
      int playingAdIndexInAdGroup, int nextAdGroup) {
    Object object2 = extraComponent.periodUid;
    int adGroupIndex = extraComponent.adGroupIndex;
    int adIndexInAdGroup = extraComponent.adIndexInAdGroup;
    int nextAdGroupIndex = extraComponent.nextAdGroupIndex;
    if (!object2.equals(object)) {
      return false;
    }
    // While an ad plays, both the ad group and the index within it must equal the player's.
    if (bl) {
      return adGroupIndex == playingAdGroupIndex && adIndexInAdGroup == playingAdIndexInAdGroup;
    }
    // When not playing, only entries with adGroupIndex -1 match, and their nextAdGroupIndex must
    // equal nextAdGroup.
    return adGroupIndex == -1 && nextAdGroupIndex == nextAdGroup;
  }

  public void updatePeriods(Timeline2 timeline) {
    MediaSink mediaSink = new MediaSink(4);
    // With no period list, the playing, last and reading keys are added. Each is skipped when it
    // equals one added before, so no key is looked up twice.
    if (((AbstractImmutableList) this.periods).isEmpty()) {
      this.addPeriod(mediaSink, (ExtraComponent) this.playingPeriod,
          timeline);
      if (!Objects.equals((ExtraComponent) this.lastPeriod,
          (ExtraComponent) this.playingPeriod)) {
        this.addPeriod(mediaSink, (ExtraComponent) this.lastPeriod,
            timeline);
      }
      if (!Objects.equals((ExtraComponent) this.readingPeriod,
          (ExtraComponent) this.playingPeriod)
          && !Objects.equals((ExtraComponent) this.readingPeriod,
          (ExtraComponent) this.lastPeriod)) {
        this.addPeriod(mediaSink, (ExtraComponent) this.readingPeriod,
            timeline);
      }
    } else {
      // Otherwise every listed period is added, plus the reading period when the list lacks it.
      for (int i = 0;
           i < ((AbstractImmutableList) this.periods).size(); ++i) {
        this.addPeriod(mediaSink, (ExtraComponent) ((AbstractImmutableList) this.periods).get(i),
            timeline);
      }
      if (!((AbstractImmutableList) this.periods).contains(
          (ExtraComponent) this.readingPeriod)) {
        this.addPeriod(mediaSink, (ExtraComponent) this.readingPeriod,
            timeline);
      }
    }
    this.timeline = mediaSink.build(true);
  }
}

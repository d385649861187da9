package unnamed;

/**
 * Told when a media period is prepared and when it wants to continue loading.
 */
public interface MediaPeriodCallback {
    void onPrepared(MediaPeriod mediaPeriod);

    void onContinueLoadingRequested(SequenceableLoader source);
}

package unnamed;

/**
 * Identifies a media period: the period's uid, and for an ad the ad group and the ad's index in
 * it (-1 otherwise); windowSequenceNumber tells repeated windows apart and nextAdGroupIndex is the
 * next ad group after a content period (-1 when none).
 */
public final class ExtraComponent {
    public final Object periodUid;
    public final int adGroupIndex;
    public final int adIndexInAdGroup;
    public final long windowSequenceNumber;
    public final int nextAdGroupIndex;

    public ExtraComponent(Object periodUid) {
        this(periodUid, -1L);
    }

    public ExtraComponent(Object periodUid, long windowSequenceNumber) {
        this(periodUid, -1, -1, windowSequenceNumber, -1);
    }

    public ExtraComponent(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber) {
        this(periodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, -1);
    }

    public ExtraComponent(Object periodUid, int adGroupIndex, int adIndexInAdGroup, long windowSequenceNumber, int nextAdGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
        this.adIndexInAdGroup = adIndexInAdGroup;
        this.windowSequenceNumber = windowSequenceNumber;
        this.nextAdGroupIndex = nextAdGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    public ExtraComponent copyWithPeriodUid(Object newPeriodUid) {
        return periodUid.equals(newPeriodUid) ? this
                : new ExtraComponent(newPeriodUid, adGroupIndex, adIndexInAdGroup, windowSequenceNumber, nextAdGroupIndex);
    }

    public ExtraComponent copyWithWindowSequenceNumber(long newWindowSequenceNumber) {
        return windowSequenceNumber == newWindowSequenceNumber ? this
                : new ExtraComponent(periodUid, adGroupIndex, adIndexInAdGroup, newWindowSequenceNumber, nextAdGroupIndex);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ExtraComponent)) {
            return false;
        }
        ExtraComponent that = (ExtraComponent) other;
        return periodUid.equals(that.periodUid) && adGroupIndex == that.adGroupIndex
                && adIndexInAdGroup == that.adIndexInAdGroup && windowSequenceNumber == that.windowSequenceNumber
                && nextAdGroupIndex == that.nextAdGroupIndex;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + periodUid.hashCode();
        result = 31 * result + adGroupIndex;
        result = 31 * result + adIndexInAdGroup;
        result = 31 * result + (int) windowSequenceNumber;
        return 31 * result + nextAdGroupIndex;
    }
}

/*
 * Timeline with no windows and no periods: both counts are 0, and a lookup of a period by uid
 * returns -1. Every index-based accessor throws IndexOutOfBoundsException, because no index is
 * valid.
 */
package unnamed;

public final class EmptyTimeline extends Timeline2 {
    @Override 
    public final int getIndexOfPeriod(Object uid) {
        return -1;
    }

    @Override 
    public final Period2 getPeriod(int i, Period2 period, boolean setIds) {
        throw new IndexOutOfBoundsException();
    }

    @Override 
    public final int getPeriodCount() {
        return 0;
    }

    @Override 
    public final Object getUidOfPeriod(int i) {
        throw new IndexOutOfBoundsException();
    }

    @Override 
    public final WindowTimeline getWindow(int i, WindowTimeline windowTimeline, long positionProjection) {
        throw new IndexOutOfBoundsException();
    }

    @Override 
    public final int getWindowCount() {
        return 0;
    }
}

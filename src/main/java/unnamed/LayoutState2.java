/*
 * Mutable holder for one layout pass: available space, current position, item and layout
 * directions, start and end lines, and three flags.
 */
package unnamed;

public final class LayoutState2 {
    public boolean recycle;
    public int available;
    public int currentPosition;
    public int itemDirection;
    public int layoutDirection;
    public int startLine;
    public int endLine;
    public boolean stopInFocusable;
    public boolean infinite;

    /**
     * Prints only the six int fields under m-prefixed names; recycle, stopInFocusable and infinite
     * are left out.
     */
    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("LayoutState{mAvailable=");
        sb.append(this.available);
        sb.append(", mCurrentPosition=");
        sb.append(this.currentPosition);
        sb.append(", mItemDirection=");
        sb.append(this.itemDirection);
        sb.append(", mLayoutDirection=");
        sb.append(this.layoutDirection);
        sb.append(", mStartLine=");
        sb.append(this.startLine);
        sb.append(", mEndLine=");
        return Logger.appendAndToString(sb, this.endLine, '}');
    }
}

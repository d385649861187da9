// Stands in for the hidden android.view.RenderNode of API 23-28 platforms, which later SDKs no longer ship.
package android.view;

public class RenderNode {
    private boolean hasDisplayList;

    public boolean isValid() {
        return hasDisplayList;
    }

    /** Drops the recorded drawing, so the node draws nothing until recorded again. */
    public void discardDisplayList() {
        hasDisplayList = false;
    }
}

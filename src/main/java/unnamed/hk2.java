package unnamed;

import android.view.DragEvent;

// A drag-and-drop event as the drop targets receive it.
public final class hk2 {
    public final DragEvent a;

    public hk2(DragEvent dragEvent) {
        this.a = dragEvent;
    }
}

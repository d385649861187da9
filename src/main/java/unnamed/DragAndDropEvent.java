package unnamed;

import android.view.DragEvent;

// A drag-and-drop event as the drop targets receive it.
public final class DragAndDropEvent {
    public final DragEvent a;

    public DragAndDropEvent(DragEvent dragEvent) {
        this.a = dragEvent;
    }
}

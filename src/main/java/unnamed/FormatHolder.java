package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Holder shared by several callers: a renderer's format slot (format, cleared before each read),
 * a video sink's render context (format, rendererState), an input session's view with its lazily
 * fetched InputMethodManager, an event set (flags with their event times), a named tracer, and a
 * connection owner (host, flag).
 */
public final class FormatHolder {
    public Object format;
    public Object drmSession;
    public Object rendererState;
    public Object host;
    public boolean flag;
    public Object view;
    public Object times;
    public String name;
    public FlagBits flags;
    public SparseArray eventTimes;
    public InputMethodManager inputMethodManager;

    public FormatHolder() {
    }

    public FormatHolder(String name) {
        this.name = name;
    }

    public FormatHolder(FlagBits flags, SparseArray eventTimes) {
        this.flags = flags;
        this.eventTimes = eventTimes;
    }

    /** Forgets the format (and DRM session) read last, before the next read. */
    public final void clear() {
        this.format = null;
        this.drmSession = null;
    }

    /** Fetched from the view's context on first use. */
    public final InputMethodManager getInputMethodManager() {
        InputMethodManager manager = this.inputMethodManager;
        if (manager == null) {
            manager = (InputMethodManager) ((View) this.view).getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            this.inputMethodManager = manager;
        }
        return manager;
    }
}

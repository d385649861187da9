package unnamed;

import android.os.Looper;

import java.util.ArrayDeque;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * One tunable item of the debug config page. The same class also serves the player as its set of
 * listeners: events are queued with their flag and delivered in order by flushEvents, to every
 * listener entry in listenerSet that is not released (ActionRunnable2's default action).
 */
public final class ConfigItem {
    public final String key;
    public final String label;
    public final String description;
    public final boolean isBoolean;
    public final int[] values;
    public final String[] labels;
    // When a change takes effect.
    public final String applyNote;
    public final String note;
    // A risky item: its timing line is shown in the warning colour.
    public final boolean conflict;

    // The listener-set role.
    public final CopyOnWriteArraySet listenerSet;
    public final Looper looper;
    public final Thread thread;
    public final HandlerFactory clock;
    public final Object iterationFinishedEvent;
    public final boolean throwsWhenUsingWrongThread;
    private final ArrayDeque<Runnable> flushingEvents = new ArrayDeque<>();
    private final ArrayDeque<Runnable> queuedEvents = new ArrayDeque<>();
    private boolean released;

    /** An empty listener set bound to thread. */
    public ConfigItem(Thread thread) {
        this(new CopyOnWriteArraySet(), null, thread, null, null, true);
    }

    /** A listener set over the given entries, delivering on looper's thread. */
    public ConfigItem(CopyOnWriteArraySet listenerSet, Looper looper, Thread thread, HandlerFactory clock,
            Object iterationFinishedEvent, boolean throwsWhenUsingWrongThread) {
        this.key = null;
        this.label = null;
        this.description = null;
        this.isBoolean = false;
        this.values = null;
        this.labels = null;
        this.applyNote = null;
        this.note = null;
        this.conflict = false;
        this.listenerSet = listenerSet;
        this.looper = looper;
        this.thread = thread;
        this.clock = clock;
        this.iterationFinishedEvent = iterationFinishedEvent;
        this.throwsWhenUsingWrongThread = throwsWhenUsingWrongThread;
    }

    /** Queues event (a ValueProvider2) for every listener, marking eventFlag on each. */
    public final void queueEvent(int eventFlag, Object event) {
        if (this.released) {
            return;
        }
        this.queuedEvents.add(new ActionRunnable2(eventFlag, 5, this.listenerSet, event));
    }

    /** Delivers the queued events in order; a nested call only adds to the running delivery. */
    public final void flushEvents() {
        if (this.queuedEvents.isEmpty()) {
            return;
        }
        boolean nested = !this.flushingEvents.isEmpty();
        this.flushingEvents.addAll(this.queuedEvents);
        this.queuedEvents.clear();
        if (nested) {
            return;
        }
        while (!this.flushingEvents.isEmpty()) {
            this.flushingEvents.peekFirst().run();
            this.flushingEvents.removeFirst();
        }
    }

    public final void sendEvent(int eventFlag, Object event) {
        queueEvent(eventFlag, event);
        flushEvents();
    }

    /** Releases every listener; later events are dropped. */
    public final void flush() {
        for (Object entry : this.listenerSet) {
            ((ListenerEntry) entry).released = true;
        }
        this.listenerSet.clear();
        this.released = true;
    }

    public ConfigItem(String key, String label, String description, boolean isBoolean, int[] values, String[] labels,
            String applyNote, String note, boolean changeRequiresReconnect) {
        this.key = key;
        this.label = label;
        this.description = description;
        this.isBoolean = isBoolean;
        this.values = values;
        this.labels = labels;
        this.applyNote = applyNote;
        this.note = note;
        this.conflict = changeRequiresReconnect;
        this.listenerSet = null;
        this.looper = null;
        this.thread = null;
        this.clock = null;
        this.iterationFinishedEvent = null;
        this.throwsWhenUsingWrongThread = false;
    }
}

// Stands in for WorkManager's Room database; its members are obfuscated in the code that uses it.
package androidx.work.impl;

import java.util.concurrent.Callable;

import unnamed.Resource;
import unnamed.WorkProgressStore;
import unnamed.WorkSpecStore;

public abstract class WorkDatabase {
    /** Begins a transaction. */
    public abstract void b();

    /** Marks the current transaction successful. */
    public abstract void p();

    /** Ends the current transaction. */
    public abstract void l();

    /** Runs the callable in a transaction and returns its result. */
    public abstract Object n(Callable callable);

    /** Runs the runnable in a transaction, committed only when it returns. */
    public void runInTransaction(Runnable runnable) {
        b();
        try {
            runnable.run();
            p();
        } finally {
            l();
        }
    }

    /** The open connection that queries prepare their statements on. */
    public abstract Resource connection();

    /** The work progress table. */
    public abstract WorkProgressStore v();

    /** The work spec table. */
    public abstract WorkSpecStore w();
}

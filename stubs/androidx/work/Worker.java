// Stand-in for WorkManager's androidx.work.Worker: a worker whose work runs synchronously on the work executor.
package androidx.work;

/** A worker; c() does its work and gives its result. */
public abstract class Worker {
    public abstract Object c();
}

// Stand-in for WorkManager's androidx.work.WorkerParameters; this project's workers only keep it.
package androidx.work;

/** The parameters a worker is created with. */
public final class WorkerParameters {
}

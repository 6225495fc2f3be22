/*
 * Base for background work that holds the application context and WorkerParameters, both checked
 * for null at construction. Starting and stopping are left to subclasses, and each returns a
 * ResultFuture.
 */
package async;

import android.content.Context;

import androidx.work.WorkerParameters;

import java.util.concurrent.atomic.AtomicInteger;

import futures.ResultFuture;

abstract public class BaseWorker {
    /**
     * Shared counter that starts at -256; being atomic, it can be read and changed from several
     * threads without a lock.
     */
    public final AtomicInteger state = new AtomicInteger(-256);
    public final Context appContext;

    public final WorkerParameters workerParams;
    public boolean stopped;

    /**
     * Rejects either null argument with IllegalArgumentException before any field is set.
     */
    public BaseWorker(Context appContext, WorkerParameters params) {
        if (appContext == null) {
            throw new IllegalArgumentException("Application Context is null");
        }
        if (params == null) {
            throw new IllegalArgumentException("WorkerParameters is null");
        }
        this.appContext = appContext;
        this.workerParams = params;
    }

    public abstract ResultFuture startWork();

    public abstract ResultFuture stopWork();

}

/*
 * Handle whose dispose removes its Runnable from the host's handler, so a task that was posted but
 * has not yet run never runs.
 */
package app.events;

import coroutines.DisposableHandle;

public final class RunnableDisposable implements DisposableHandle {
    public final MoreButtonClickAction host;
    public final Runnable task;

    public RunnableDisposable(MoreButtonClickAction host, Runnable task) {
        this.host = host;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.host.handler.removeCallbacks(this.task);
    }
}

/*
 * Turns clicks on a View into Unit events for an RxJava Observer and detaches the listener on
 * disposal. One AtomicBoolean gates both paths, so clicks after dispose are dropped and the detach
 * logic runs at most once. On the main thread the listener is cleared directly; elsewhere, work is
 * scheduled on the main-thread scheduler with zero delay.
 */
package view.click

import android.os.Looper
import android.view.View
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import app.task.DelayedAction
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ClickDisposable(val view: View, val observer: Observer<in Unit>) : View.OnClickListener, Disposable {

    val disposed = AtomicBoolean()

    override fun onClick(v: View) {
        if (!disposed.get()) observer.onNext(Unit)
    }

    override fun isDisposed(): Boolean = disposed.get()

    override fun dispose() {
        // compareAndSet lets only the first of several concurrent dispose calls through; the
        // others do nothing.
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // View listeners are changed on the main thread, which is why the looper is
                // checked first.
                view.setOnClickListener(null)
            } else {
                // Off the main thread: post the detach to the main thread's handler.
                val scheduler = AndroidSchedulers.mainThread()
                val action = DelayedAction(this, 2)
                val unit = TimeUnit.NANOSECONDS
                scheduler.scheduleDirect(action, 0L, unit)
            }
        }
    }

}

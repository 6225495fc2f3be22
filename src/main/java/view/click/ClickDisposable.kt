package view.click

import android.os.Looper
import android.os.Message
import android.view.View
import disposables.Disposable
import reactive.CallbackListener
import scheduling.ScheduledRunnable
import scheduling.Schedulers
import app.task.DelayedAction
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

class ClickDisposable(val view: View, val observer: CallbackListener) : View.OnClickListener, Disposable {

    val disposed = AtomicBoolean()

    override fun onClick(v: View) {
        if (!disposed.get()) observer.onEvent(Unit)
    }

    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                view.setOnClickListener(null)
            } else {
                // Off the main thread: post the detach to the main thread's handler.
                val scheduler = Schedulers.mainThread ?: throw NullPointerException("scheduler == null")
                val action = DelayedAction(this, 2)
                val unit = TimeUnit.NANOSECONDS
                if (unit == null) throw NullPointerException("unit == null")
                val handler = scheduler.handler
                handler.sendMessageDelayed(
                    Message.obtain(handler, ScheduledRunnable(handler, action)),
                    unit.toMillis(0L)
                )
            }
        }
    }

}

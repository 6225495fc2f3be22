/*
 * Bundles five lifecycle reactions into one LifecycleEventObserver, picked by kind. Kind 0
 * attaches a holder once the controller's manager has no saved state. Kind 1 cancels a delayed
 * action on destroy. Kind 2 forwards events to a DefaultLifecycleObserver and then an optional
 * next observer. Kind 3 runs a setup task on start. Any other kind dispatches through cached
 * handler lists. Kinds 0, 1 and 3 remove themselves from the lifecycle when they act.
 */
package app.lifecycle

import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.c_2
import androidx.lifecycle.e_2
import app.setup.ViewSetupTask
import app.task.DelayedAction

/**
 * Lifecycle observer whose behaviour is chosen by [kind]; [target] and [next]
 * hold the objects that kind works on.
 */
class LifecycleObserverAdapter(
    val kind: Int,
    val target: Any?,
    val next: Any?
) : LifecycleEventObserver {

    /**
     * Kind 2: if next is not null, it receives each event after the matching
     * DefaultLifecycleObserver callback.
     */
    constructor(defaultLifecycleObserver: DefaultLifecycleObserver, next: LifecycleEventObserver?) :
        this(2, defaultLifecycleObserver, next)

    // Looks up the cached callback info for the observer's class, creating it when missing.
    constructor(observer: LifecycleObserver) : this(
        4,
        observer,
        e_2.c.let { cache ->
            val observerClass = observer.javaClass
            (cache.a[observerClass] as c_2?) ?: cache.a(observerClass, null)
        }
    )

    /**
     * The holder is stored as target and the controller as next, the reverse of the argument
     * order.
     */
    constructor(controller: AttachmentController, holder: FrameHolder) : this(0, holder, controller)

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val controller = next as AttachmentController
                // While the state is saved, the observer stays registered and retries on the next
                // event. Once it is not saved, it unregisters before attaching.
                if (!controller.manager.isStateSaved()) {
                    source.lifecycle.removeObserver(this)
                    val holder = target as FrameHolder
                    val container: View = holder.itemView as FrameLayout
                    // A holder whose view is not attached to a window is not attached, and since
                    // the observer is already removed, it is never retried.
                    if (container.isAttachedToWindow) {
                        controller.attachHolder(holder)
                    }
                }
            }
            // Kind 1 removes the pending action from the handler on destroy, so it cannot run
            // after the owner is gone.
            1 -> if (event == Lifecycle.Event.ON_DESTROY) {
                (target as Handler).removeCallbacks(next as DelayedAction)
                source.lifecycle.removeObserver(this)
            }
            2 -> {
                val observer = target as DefaultLifecycleObserver
                when (event) {
                    Lifecycle.Event.ON_CREATE -> observer.onCreate(source)
                    Lifecycle.Event.ON_START -> observer.onStart(source)
                    Lifecycle.Event.ON_RESUME -> observer.onResume(source)
                    Lifecycle.Event.ON_PAUSE -> observer.onPause(source)
                    Lifecycle.Event.ON_STOP -> observer.onStop(source)
                    Lifecycle.Event.ON_DESTROY -> observer.onDestroy(source)
                    // ON_ANY is only a wildcard for registration, so receiving it as a real event
                    // is rejected.
                    Lifecycle.Event.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
                }
                (next as LifecycleEventObserver?)?.onStateChanged(source, event)
            }
            3 -> if (event == Lifecycle.Event.ON_START) {
                (target as Lifecycle).removeObserver(this)
                (next as ViewSetupTask).runOnStart()
            }
            else -> {
                // Handlers for the specific event run first, then those registered for ON_ANY, all
                // with the same source, event and observer.
                val handlers = (next as c_2).a
                val observer = target as LifecycleObserver
                c_2.a(handlers[event] as List<*>?, source, event, observer)
                c_2.a(handlers[Lifecycle.Event.ON_ANY] as List<*>?, source, event, observer)
            }
        }
    }
}

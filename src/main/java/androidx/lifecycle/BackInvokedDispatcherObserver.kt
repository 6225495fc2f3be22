package androidx.lifecycle

import android.os.Build
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedDispatcher

/**
 * Hooks the activity's back dispatcher to the platform's back-invoked dispatcher once the activity
 * is created (API 33 and up), as the activity does for its own dispatcher.
 */
class BackInvokedDispatcherObserver(val kind: Int, val dispatcher: OnBackPressedDispatcher, val activity: ComponentActivity) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_CREATE && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            dispatcher.setOnBackInvokedDispatcher(activity.onBackInvokedDispatcher)
        }
    }
}

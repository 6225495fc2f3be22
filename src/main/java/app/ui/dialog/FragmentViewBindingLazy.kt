package app.ui.dialog

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * An implementation of [Lazy] that creates a value from the Fragment's view and keeps it
 * until the Fragment's view lifecycle is destroyed.
 *
 */
internal class FragmentViewBindingLazy<T : Any>(
    private val fragment: Fragment,
    private val initializer: (View) -> T
) : Lazy<T>, LifecycleEventObserver {

    /**
     * Holds the value only while the fragment's view lives; null means it will be built again from
     * the current view on next access.
     */
    private var cachedValue: T? = null

    /**
     * Invalidates cached view binding when [Fragment.getView] lifecycle ends
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Dropping the cache on view destroy stops a binding from holding a dead view after the
        // fragment's view is recreated.
        if (event == Lifecycle.Event.ON_DESTROY) {
            cachedValue = null
        }
    }

    override val value: T
        get() {
            val cached = cachedValue

            if (cached == null) {
                // Accessing the value before onCreateView or after onDestroyView throws, because
                // requireView has no view then.
                val view = fragment.requireView()
                return initializer(view).also {
                    cachedValue = it

                    val lifecycle =
                        fragment.viewLifecycleOwner.lifecycle
                    // The observer goes on the view lifecycle, not the fragment's own, so clearing
                    // follows each separate view instance.
                    lifecycle.addObserver(this)
                }
            }

            return cached
        }

    override fun isInitialized(): Boolean = cachedValue != null

    override fun toString(): String = cachedValue.toString()
}

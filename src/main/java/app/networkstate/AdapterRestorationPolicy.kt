package app.networkstate

import androidx.recyclerview.widget.RecyclerView

/** The adapter's observers, told of a policy change by g(). */
val RecyclerView.Adapter<*>.a_5: PolicyObservers get() = PolicyObservers(this)

class PolicyObservers(private val adapter: RecyclerView.Adapter<*>) {
    /** Tells the adapter's observers that its policy changed (setting the policy notifies them). */
    fun g() {
        adapter.stateRestorationPolicy = adapter.stateRestorationPolicy
    }
}

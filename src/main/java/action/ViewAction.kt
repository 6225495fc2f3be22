package action

import app.adapter.MultiTypeAdapter

/** A row click of an adapter; kind 21 runs the click callback the adapter was built with (its source). */
class ViewAction(private val adapter: MultiTypeAdapter?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        (adapter?.source as? Function0<*>)?.invoke()
    }
}

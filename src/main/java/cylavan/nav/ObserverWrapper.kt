package cylavan.nav

import androidx.lifecycle.Observer

/**
 * An [Observer] that hands every value to [handler]; [activation] tells which kind of handler it
 * wraps.
 */
class ObserverWrapper(val activation: Int, val handler: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        handler(value)
    }
}

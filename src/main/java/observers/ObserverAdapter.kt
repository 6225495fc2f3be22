package observers

import androidx.lifecycle.Observer

/**
 * An [Observer] that hands each value to [function]; [kind] names which function type the caller
 * passed (the adapter's slot in the shrunk build).
 */
class ObserverAdapter(val kind: Int, val function: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}

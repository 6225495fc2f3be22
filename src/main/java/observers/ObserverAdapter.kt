package observers

import androidx.lifecycle.Observer

/**
 * An Observer that hands each value to [block] (the screens pass their split-out handler objects in
 * place of a lambda); [kind] numbers the wrapper as the callers do and does not change what it does.
 */
class ObserverAdapter(private val kind: Int, private val block: (Any?) -> Any?) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}

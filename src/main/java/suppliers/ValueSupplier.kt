package suppliers

import java.util.concurrent.Callable

/** Supplies the same [value] on every call (a stream's seed). */
class ValueSupplier(private val value: Any, val kind: Int) : Callable<Any> {
    override fun call(): Any = value
}

package androidx.lifecycle

/** A coroutine-backed live data's holder of its running block [m] (cleared once the block is done). */
class g_2 {
    @JvmField
    var m: Any? = null
}

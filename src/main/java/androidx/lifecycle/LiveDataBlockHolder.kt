package androidx.lifecycle

/** A coroutine-backed live data's holder of its running block [runningBlock] (cleared once the block is done). */
class LiveDataBlockHolder {
    @JvmField
    var runningBlock: Any? = null
}

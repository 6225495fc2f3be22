package androidx.appcompat.widget

import androidx.recyclerview.widget.NestedAdapterHolder

/**
 * A nested adapter [c] and a position [a] inside it, as a concatenating adapter finds them for a
 * global position; [b] marks the shared instance as in use.
 */
class WrapperAndLocalPosition {
    @JvmField
    var a: Int = 0

    @JvmField
    var b: Boolean = false

    @JvmField
    var c: NestedAdapterHolder? = null
}

package shop.home

import android.os.Parcelable

/**
 * A row of the shop home list with a nested list whose scroll position the adapter keeps between
 * bindings.
 */
interface ShopBindable {
    fun saveState(): Parcelable?

    fun reset()
}

/**
 * A row that lets go of its content when the list recycles it; rows without content to release
 * keep the empty default.
 */
interface Unbindable {
    fun unbind() {}
}

/*
 * Describes one car service entry for a delegate adapter, with its kind, icon and title ints and
 * action text.
 */
package com.telnorio.ewano.core.data.source.entity.car

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class CarServiceItem(
    val type: Type,
    val icon: Int,
    val title: Int,
    val actionText: String,
) : DelegateAdapterItem {
    enum class Type {
        FREEWAY_TOLLS,
        VEHICLE_VIOLATION
    }

    /**
     * The title int doubles as the id, so entries sharing a title share an id.
     */
    override fun id(): Int =title

    override fun content(): CarServiceItem = this
}

/*
 * Wraps one string as a delegate-adapter list row with a bullet flag that is on by default.
 */
package com.telnorio.ewano.core.data.source.entity.other

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class DialogListModel(
    val item: String,
    var showBullet: Boolean = true
): DelegateAdapterItem {
    override fun content() = this
    override fun toString(): String = this.item
    /**
     * The text doubles as the id, so rows with equal text share an id.
     */
    override fun id(): String = item
}

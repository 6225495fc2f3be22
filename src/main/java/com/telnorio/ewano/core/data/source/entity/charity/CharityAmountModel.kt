package com.telnorio.ewano.core.data.source.entity.charity

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class CharityAmountModel(
    var amount: String,
    var isSelected: Boolean = false
) : DelegateAdapterItem {

    // Only the selection state takes part in equality
    override fun equals(other: Any?): Boolean {
        // Items with different amounts but the same selection compare equal, and hashCode still
        // uses amount, so equal items may hash differently.
        return other is CharityAmountModel && isSelected == other.isSelected
    }

    inner class CharityAmountContent(val isSelected: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (other !is CharityAmountModel)
                return false

            return isSelected == other.isSelected
        }

        override fun hashCode(): Int {
            return isSelected.hashCode()
        }
    }

    override fun payload(o: Any): DelegateAdapterItem.Payloadable {
        return super.payload(o)
    }

    override fun content(): CharityAmountContent {
        return CharityAmountContent(isSelected)
    }

    /**
     * The amount string serves as the item identity, so duplicate amounts share one id.
     */
    override fun id(): String {
        return amount
    }

    /** isSelected under the name SwitchObserver kind 1 uses. */
    @set:JvmName("setSelectedFlag")
    var selected: Boolean get() = isSelected; set(value) { isSelected = value }
}

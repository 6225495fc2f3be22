package com.telnorio.ewano.core.data.source.entity.charity

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class CharityAmountModel(
    var amount: String,
    var isSelected: Boolean = false
) : DelegateAdapterItem {

    // Both the amount and the selection state take part in equality
    override fun equals(other: Any?): Boolean {
        // Matches the generated hashCode, which uses amount and isSelected.
        return other is CharityAmountModel && amount == other.amount && isSelected == other.isSelected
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

/*
 * Marks an intention string as selected or not for a delegate adapter list; its id is the string
 * itself.
 */
package com.telnorio.ewano.core.data.source.entity.charity

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class CharityIntentionModel(var intention: String, var isSelected: Boolean = false) :
    DelegateAdapterItem {

    override fun id(): String = intention
    override fun content(): CharityIntentionContent = CharityIntentionContent(isSelected)

    /**
     * Equality looks only at isSelected, so two contents match whenever their selection matches.
     */
    inner class CharityIntentionContent(val isSelected: Boolean) {
        override fun equals(other: Any?): Boolean {
            return other is CharityIntentionContent && isSelected == other.isSelected
        }

        override fun hashCode(): Int {
            return isSelected.hashCode()
        }
    }
}

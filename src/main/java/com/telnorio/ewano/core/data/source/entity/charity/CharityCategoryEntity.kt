/*
 * Charity category record that also acts as a delegate-adapter item with a mutable selection flag.
 * id() gives its identity, while content() wraps only the current selection state.
 */
package com.telnorio.ewano.core.data.source.entity.charity

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class CharityCategoryEntity(
    val charityId: String?,
    val clientId: String?,
    val createdts: String?,
    val creator: String?,
    val id: String,
    val parentId: String?,
    val priority: Int?,
    val status: String?,
    val title: String,
    var isSelected: Boolean = false
): DelegateAdapterItem {

    /**
     * Each category is identified by its own id, whether or not it has a charityId.
     */
    override fun id(): String {
        return id
    }

    override fun content(): CharityIntentionContent {
        // Captures isSelected at call time, so a later change to the var does not alter an already
        // returned content object.
        return CharityIntentionContent(isSelected)
    }

    inner class CharityIntentionContent(val isSelected: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (other is CharityAmountModel) {
                return this.isSelected == other.isSelected
            }

            return false
        }

        override fun hashCode(): Int {
            // Uses the same values as java.lang.Boolean.hashCode, so the hash depends only on the
            // flag.
            return if (this.isSelected) 1231 else 1237
        }
    }
}

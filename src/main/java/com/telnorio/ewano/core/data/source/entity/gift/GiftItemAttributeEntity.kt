/*
 * Carries a gift item's display attributes, all optional and mutable, and presents the same object
 * as an adapter item identified by its modelTitle.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import com.telnorio.ewano.core.util.DelegateAdapterItem
import java.io.Serializable

data class GiftItemAttributeEntity(
    var expiryTitle: String? = null,
    var usageInfo: String? = null,
    var usageTitle: String? = null,
    var optionTitle: String? = null,
    var pricingTitle: String? = null,
    var countryImageUrl: String? = null,
    var countryTitle: String? = null,
    var maxCount: Int? = null,
    var moreInfo: String? = null,
    var modelTitle: String? = ""
) : Serializable, DelegateAdapterItem {
    /**
     * Returns this same instance, not a copy.
     */
    override fun content(): GiftItemAttributeEntity {
        return this
    }

    override fun id(): String {
        // Throws NullPointerException if modelTitle was set to null; the empty-string default
        // avoids that.
        return modelTitle!!
    }
}

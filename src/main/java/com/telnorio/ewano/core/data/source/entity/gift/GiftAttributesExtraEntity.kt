/*
 * Mutable, all-nullable gift details: three titles, an image list that starts empty, and country
 * title and image.
 */
package com.telnorio.ewano.core.data.source.entity.gift

data class GiftAttributesExtraEntity (

        var expiryTitle: String? = null,
        var pricingTitle: String? = null,
        var usageTitle: String? = null,
        var images: ArrayList<String>? = ArrayList(),
        var countryTitle: String? = null,
        var countryImageUrl: String? = null
)

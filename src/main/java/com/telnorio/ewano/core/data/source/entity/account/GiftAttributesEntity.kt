/*
 * Holds optional gift display titles and image strings. Every field defaults to null, and the
 * class is not parcelable.
 */
package com.telnorio.ewano.core.data.source.entity.account

data class GiftAttributesEntity(
    val countryImageUrl: String? = null,
    val countryTitle: String? = null,
    val expiryTitle: String? = null,
    val images: List<String>? = null,
    val pricingTitle: String? = null,
    val usageTitle: String? = null
)

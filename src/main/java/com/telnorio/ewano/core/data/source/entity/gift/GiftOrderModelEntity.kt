/*
 * Holds one gift order's display data (title, images, country, count, pricing, dates, code,
 * expiry) as a parcelable value whose fields all default, mostly to empty strings.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcelable

/**
 * Parcelize builds the parcel code from the primary constructor, so only these properties are
 * carried, and count starts at 1 unless given.
 */
@kotlinx.parcelize.Parcelize
data class GiftOrderModelEntity(
    val id: String = "",
    var giftTitle: String? = "",
    var giftImage: String? = "",
    var flagImage: String? = "",
    var countryName: String? = "",
    var count: Int? = 1,
    var amount: String? = "",
    var discount: String? = "",
    var date: String? = "",
    var time: String? = "",
    var code: String? = "",
    var pricingTitle: String? = "",
    var usageIn: String? = "",
    var expiryTime: String? = ""

) : Parcelable

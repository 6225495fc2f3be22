/*
 * Holds gift credit details as nullable text fields that each default to an empty string.
 */
package com.telnorio.ewano.core.data.source.entity.gift

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcelable code, so instances can be put into Android Bundles and
 * Intents.
 */
@Parcelize
data class GiftDetailsEntity(
    var creditValue: String? = "",
    var creditDiscount: String? = "",
    var creditUsage: String? = "",
    var creditExpiry: String? = "",
    var providerCountry: String? = ""
) : Parcelable

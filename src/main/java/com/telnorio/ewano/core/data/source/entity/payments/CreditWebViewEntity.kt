/*
 * Parcelable carrier for a shipping URL, client id and order type; all three are required.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
data class CreditWebViewEntity(
    val shippingUrl: String,
    val clientId: String,
    val orderType: String
) : Parcelable

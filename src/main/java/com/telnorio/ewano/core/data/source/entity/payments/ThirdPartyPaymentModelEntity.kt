/*
 * Immutable Parcelable bundle of third-party payment fields; all four must be supplied, since none
 * has a default.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ThirdPartyPaymentModelEntity(
    val orderId: String,
    val shippingUrl: String,
    val clientId: String,
    val code: String
): Parcelable

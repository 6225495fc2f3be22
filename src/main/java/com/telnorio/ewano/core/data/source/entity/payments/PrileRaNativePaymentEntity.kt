/*
 * Parcelable bundle of client, order type, credit account and balance ids, an org-user flag, and a
 * credit-bill payment request body.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import android.os.Parcelable

import com.telnorio.ewano.core.data.source.entity.close_credit.PayCreditBillsRequestBody

/**
 * Parcelize can write this class only if PayCreditBillsRequestBody is itself a parcel-supported
 * type.
 */
@kotlinx.parcelize.Parcelize
data class PrileRaNativePaymentEntity(
    val clientId: String,
    val orderType: String,
    val creditAccountId: String,
    val isOrgUser: Boolean,
    val balanceId: String,
    val requestBody: PayCreditBillsRequestBody
) : Parcelable

/*
 * Holds one credit debt as Gson reads it from JSON, and lets it be passed between Android
 * components as a Parcelable, with DebtActions nested inside it.
 */
package com.telnorio.ewano.core.data.source.entity.close_credit

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson reads the JSON keys class and createdts into debClass and createdTs. Kotlin callers may
 * leave out the defaulted properties at the end. Parcelize needs every property type, nested ones
 * included, to be parcelable.
 */
@Parcelize
data class DebtEntity(
    val alertDate: String,
    val amounts: Amounts,
    val badges: List<CreditBadgeEntity>,
    @SerializedName("class") val debClass: String,
    val clientId: String,
    @SerializedName("createdts") val createdTs: String,
    val creator: String,
    val creditAccountId: String,
    val accountBalanceId: String? = null,
    val creditId: String,
    val current: Boolean,
    val debt: Int,
    val detailsOld: List<DetailsOld>,
    val dueDate: String,
    val effDate: String,
    val expDate: String,
    val id: String,
    val msisdn: String,
    val no: Int,
    val orgAmounts: OrgAmounts,
    val orgDueDate: String,
    val orgReferralDate: String,
    val parentId: String,
    val paymentStatus: PaymentStatus,
    val status: String,
    val title: String,
    val type: String,
    val userId: String,
    val userPaymentOrgPermit: Boolean,
    val paymentInfo: PaymentInfo? = null,
    /** The debt's principal and penalty as the debts tab sums them (decimal strings). */
    val amount: String? = null,
    val penaltyAmount: String? = null,
    /** What the debt-status tab offers for the debt: a details page at [url] when actions.details. */
    val actions: DebtActions = DebtActions(),
    val url: String? = null,
    val isInactive: Boolean = false,
) : Parcelable

/**
 * With no argument, details is false, so a DebtEntity built without actions offers no details page
 * even when url is set.
 */
@Parcelize
data class DebtActions(val details: Boolean = false) : Parcelable

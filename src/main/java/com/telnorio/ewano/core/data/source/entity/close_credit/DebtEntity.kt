package com.telnorio.ewano.core.data.source.entity.close_credit

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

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
) : Parcelable

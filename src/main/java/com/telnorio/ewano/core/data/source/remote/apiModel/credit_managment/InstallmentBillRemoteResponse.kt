/*
 * Carries one installment bill from the remote API as a data class read by Gson. The JSON keys
 * createdts and details map to createdDate and installmentDetail through SerializedName, and the
 * nested breakdown uses InstallmentDetailRemoteResponse.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment

import com.google.gson.annotations.SerializedName

/**
 * The defaults of 0, empty text or null apply to direct constructor calls; the nullable types also
 * let these fields hold null.
 */
data class InstallmentBillRemoteResponse(
    val id: String,
    val amount: Long,
    val interest: Long,
    val wage: Long,
    val fine: Long,
    val discount: Long,
    val totalAmount: Long,
    val repaidAmount: Long? = 0,
    @SerializedName("createdts")
    val createdDate: String,
    val paymentDueDate: String,
    val from: String,
    val to: String,
    val type: String,
    val periodType: String,
    val installmentParentBillId: String,
    val installmentNumber: Int,
    val creditPlanName: String? = "",
    val caspianRepaymentStatus: String? = "",
    val status: String,
    val fineStatus: String,
    val simStatus: String? = "",
    @SerializedName("details")
    val installmentDetail: InstallmentDetailRemoteResponse? = null,
)

/*
 * Installment summary with a penalty flag and Long total unpaid. Gson fills installmentBillList
 * from the JSON key billList.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_managment

import com.google.gson.annotations.SerializedName

data class CreditInstallmentRemoteResponse (
    val hasPenalty: Boolean,
    val totalUnpaid: Long,
    @SerializedName("billList")
    val installmentBillList: List<InstallmentBillRemoteResponse>
)

/*
 * Holds a penalty flag, the total unpaid amount and the installment bills, which Gson reads from
 * the billList key.
 */
package com.telnorio.ewano.core.data.source.entity.credit_managment

import com.google.gson.annotations.SerializedName

data class CreditInstallmentEntity(
    val hasPenalty: Boolean,
    val totalUnpaid: Long,
    @SerializedName("billList")
    val installmentBillList:List<InstallmentBillEntity>
)

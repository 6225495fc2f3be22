/*
 * Holds one bill inquiry result as mutable, Serializable fields that default to empty values, and
 * derives a numeric amount and a violation count from them.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import java.io.Serializable

data class InquiryBillEntity(
    var amount: String = "",
    var hotAmount: String = "",
    var billId: String = "",
    var payId: String = "",
    var carPlaque: String = "",
    var hotBillId: String = "",
    var hotPaymentId: String = "",
    var carViolations: ArrayList<DraviRexEntity> = arrayListOf(),
    var type: String = "",
    var isSelected: Boolean = false,
    var dueDate: String? = null,
    var message: String? = null,
    var mno: String? = null,
) : Serializable {
    val longAmount: Long
        get() {
            // Any amount that does not parse as a Long, such as "" or "12.5", yields 0 instead of
            // throwing.
            return try {
                amount.toLong()
            } catch (e: Exception) {
                0
            }
        }
    val draviRexCount: String
        get() = if (carViolations.isEmpty()) "0" else carViolations.size.toString()
}

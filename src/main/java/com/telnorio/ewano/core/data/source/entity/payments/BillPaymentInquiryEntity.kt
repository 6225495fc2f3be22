/*
 * Holds a bill-payment inquiry result as seven string fields, each defaulting to empty. Equality
 * and hashing cover all seven fields, and isPaymentSuccess reads only status.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class BillPaymentInquiryEntity(
    var status        : String = "",
    var amount        : String = "",
    var paymentType   : String = "",
    var orderType     : String = "",
    var referenceId   : String = "",
    var dateTime      : String = "",
    var submitReferenceId : String = "",
){
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillPaymentInquiryEntity) return false

        if (status != other.status) return false
        if (amount != other.amount) return false
        if (paymentType != other.paymentType) return false
        if (orderType != other.orderType) return false
        if (referenceId != other.referenceId) return false
        if (dateTime != other.dateTime) return false
        if (submitReferenceId != other.submitReferenceId) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds the seven field hashes in declaration order with the multiplier 31. None of the
        // fields is nullable, so no null fallback is needed.
        var result = status.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + paymentType.hashCode()
        result = 31 * result + orderType.hashCode()
        result = 31 * result + referenceId.hashCode()
        result = 31 * result + dateTime.hashCode()
        result = 31 * result + submitReferenceId.hashCode()
        return result
    }
    /**
     * Compares status case-sensitively with COMPLETED. An empty status, or a value such as
     * lower-case completed, yields false.
     */
    fun isPaymentSuccess(): Boolean = status == "COMPLETED"

    override fun toString(): String {
        return "BillPaymentInquiryEntity(status=$status, amount=$amount, paymentType=$paymentType, orderType=$orderType, referenceId=$referenceId, dateTime=$dateTime, submitReferenceId=$submitReferenceId)"
    }
}

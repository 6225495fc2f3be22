/*
 * Final result of a payment inquiry, where every field is a mutable string that defaults to empty.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class PaymentsFinalInquiryEntity(
    var status: String = "",
    var amount: String = "",
    var paymentType: String = "",
    var orderType: String = "",
    var referenceId: String = "",
    var dateTime: String = "",
    var submitPaymentId: String = "",
) {
    /**
     * Only the exact, case-sensitive status "COMPLETED" counts as success; any other value returns
     * false.
     */
    fun isPaymentSuccess() = status == "COMPLETED"
}

/*
 * Describes one account transaction record with ids, amount, image, title, status and audit
 * fields, exposed as a DelegateAdapterItem keyed by its id string; getStatusTitle turns the raw
 * status into a display label.
 */
package com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage

import com.telnorio.ewano.core.util.DelegateAdapterItem

data class PrileRaTransactionEntity(

    val id: String,
    val userId: String,
    val paymentType: String,
    val accountId: String,
    val requestId: String,
    val clientId: String,
    val type: String,
    val balanceId: String,
    val value: Long,
    val orderType: String? = null,
    val orderId: String? = null,
    val orderSystem: String? = null,
    val imageUrl: String,
    val title: String,
    val status: String,
    val creator: String,
    val createdAt: String,
    val updater: String,
    val updatedAt: String,
    val visibleReceipt: Boolean,

    ) : DelegateAdapterItem {

    override fun id(): String {
        return id
    }

    override fun content(): PrileRaTransactionEntity {
        return this
    }

    /**
     * COMPLETED and RESERVED each get their own label, while SUBMITTED, REQUESTED,
     * AWAITING_PAYMENT and any unlisted status all share the else label.
     */
    fun getStatusTitle(): String {
        return when (status) {
            "SUBMITTED", "REQUESTED", "AWAITING_PAYMENT" -> "ناموفق"
            "RESERVED" -> "نامشخص"

            "COMPLETED" -> "موفق"
            else -> "ناموفق"
        }
    }

}

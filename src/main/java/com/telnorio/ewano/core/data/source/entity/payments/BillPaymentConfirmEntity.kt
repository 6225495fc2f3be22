/*
 * Carries a single reference id string that defaults to empty. Equality, hashing and the text form
 * are based on that string alone.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class BillPaymentConfirmEntity(
    var referenceId: String = "",
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BillPaymentConfirmEntity) return false

        if (referenceId != other.referenceId) return false

        return true
    }

    /**
     * Reuses the string's hash directly, so equal ids always give equal hashes.
     */
    override fun hashCode(): Int {
        return referenceId.hashCode()
    }

    override fun toString(): String {
        return "BillPaymentConfirmEntity(referenceId=$referenceId)"
    }
}

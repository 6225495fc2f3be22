/*
 * Holds three immutable values, paymentId, destinationOwner and otpRequired, and compares and
 * hashes instances by all three, so instances with equal fields count as the same key.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class SubmitCardTransferEntity(
    val paymentId: String,
    val destinationOwner: String,
    val otpRequired:Boolean
)
{

    override fun toString(): String {
        return "SubmitCardTransferEntity(paymentId=$paymentId, destinationOwner=$destinationOwner, otpRequired=$otpRequired)"
    }

    override fun equals(other: Any?): Boolean {
        if(this===other)
            return true

        if (other !is SubmitCardTransferEntity)
            return false

        if(paymentId!=other.paymentId)
            return false

        if(destinationOwner!=other.destinationOwner)
            return false

        if(otpRequired!=other.otpRequired)
            return false

        return true
    }

    /**
     * Folds the three field hashes with multiplier 31 in declaration order, the same fields that
     * equals compares.
     */
    override fun hashCode(): Int {
        var result = paymentId.hashCode()
        result = 31 * result + destinationOwner.hashCode()
        result = 31 * result + otpRequired.hashCode()
        return result
    }
}

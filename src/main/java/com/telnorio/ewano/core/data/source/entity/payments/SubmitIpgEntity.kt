/*
 * Pairs a paymentId with an ipgUrl, both mutable and defaulting to empty strings, so an instance
 * can be built with no arguments and filled in later.
 */
package com.telnorio.ewano.core.data.source.entity.payments

data class SubmitIpgEntity(var paymentId:String="",var ipgUrl:String=""){

    override fun toString(): String {
        return "SubmitIpgEntity(paymentId=$paymentId, ipgUrl=$ipgUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if(this===other)
            return true

        if (other !is SubmitIpgEntity)
            return false

        if(paymentId!=other.paymentId)
            return false

        if(ipgUrl!=other.ipgUrl)
            return false

        return true
    }


    /**
     * Uses the same two fields as equals, so reassigning either one changes the hash of an
     * existing instance.
     */
    override fun hashCode(): Int {
        var result = paymentId.hashCode()
        result = 31 * result + ipgUrl.hashCode()

        return result
    }
}

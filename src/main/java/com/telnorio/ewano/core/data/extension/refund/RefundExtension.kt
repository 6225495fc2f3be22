/*
 * Maps the refund-amount API response to its entity, taking only the commission value.
 */
package com.telnorio.ewano.core.data.extension.refund

import com.telnorio.ewano.core.data.source.entity.cash_out.RefundAmountEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.cashOut.RefundAmountRemoteResponse

fun RefundAmountRemoteResponse.toRefundAmountEntity(): RefundAmountEntity {
    return RefundAmountEntity(
        commission =commission
    )
}

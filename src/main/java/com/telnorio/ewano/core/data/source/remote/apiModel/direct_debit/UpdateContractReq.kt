/*
 * Same shape as ActivateContractReq without bankCode: Long maxDailyAmount, Int expiry,
 * redirectUrl.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit

data class UpdateContractReq(
    val maxDailyAmount: Long,
    val expiry: Int,
    val redirectUrl: String
)

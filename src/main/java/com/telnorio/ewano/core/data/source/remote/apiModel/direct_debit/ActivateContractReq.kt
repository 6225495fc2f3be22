/*
 * Request model with a Long maxDailyAmount, a bankCode, an Int expiry and a redirectUrl.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit

data class ActivateContractReq(
    val maxDailyAmount: Long,
    val bankCode: String,
    val expiry: Int,
    val redirectUrl: String,
)

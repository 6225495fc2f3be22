/*
 * Response model holding only a non-null redirectUrl String, with no default value.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit

data class UpdateContractRemoteResponse(
    val redirectUrl: String
)

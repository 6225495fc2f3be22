/*
 * Request model holding one status String, whose allowed values are not restricted by the type.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.direct_debit

data class SwitchContractStateReq(
    val status: String
)

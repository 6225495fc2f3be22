/*
 * Mutable pair of msisdn and id, each defaulting to an empty string.
 */
package com.telnorio.ewano.core.data.source.entity.credit_transfer

data class TransferIdEntity(
    var msisdn: String = "",
    var id: String = ""
)

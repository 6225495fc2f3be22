/*
 * Mutable model that pairs a pan with an id, a balances string and a haveId flag.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.iban

data class IbanModelReqWithPan(
    var haveId: Boolean,

    var pan: String,

    var id: String,
    var balances: String,
)

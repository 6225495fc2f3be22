/*
 * Holds the details of a QR bill payment as mutable string fields, each defaulting to empty, and
 * is Serializable so it can be passed as one object.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import java.io.Serializable

data class SubmitQrEntity(
    var billType: String = "",
    var amount: String = "",
    var billId: String = "",
    var billPaymentId: String = "",
    var type: String = "",
    var id: String = "",
    var provider: String = "",
    var terminalId: String = "",
    var providerTitle: String = "",
    var branchTitle: String = "",
) : Serializable

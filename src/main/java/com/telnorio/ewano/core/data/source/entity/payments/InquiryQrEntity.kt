/*
 * Carries a QR inquiry result as Serializable string fields, each defaulting to an empty string.
 */
package com.telnorio.ewano.core.data.source.entity.payments

import java.io.Serializable

data class InquiryQrEntity(
    var status: String = "",
    var provider: String = "",
    var amount: String = "",
    var dateTime: String = "",
    var referenceId: String = "",
    var submitReferenceId: String = ""
) : Serializable

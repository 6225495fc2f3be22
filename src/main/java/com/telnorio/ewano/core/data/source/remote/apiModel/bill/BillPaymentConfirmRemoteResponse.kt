/*
 * Holds the referenceId from a payment-confirmation response, left empty when the key is absent.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.bill

import com.google.gson.annotations.SerializedName

data class BillPaymentConfirmRemoteResponse(

    @SerializedName("referenceId")
    var referenceId: String = ""
)

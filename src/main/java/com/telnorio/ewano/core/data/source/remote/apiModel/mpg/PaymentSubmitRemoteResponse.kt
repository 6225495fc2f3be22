/*
 * Submit response; Gson maps the JSON key "id" into paymentId.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

data class PaymentSubmitRemoteResponse(
    @SerializedName("id")
    var paymentId: String = ""
)

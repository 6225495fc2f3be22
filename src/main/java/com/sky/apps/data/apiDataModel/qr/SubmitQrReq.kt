/*
 * Serializable QR submission body whose source defaults to WALLET.
 */
package com.sky.apps.data.apiDataModel.qr

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SubmitQrReq(

    @SerializedName("qr")
    var qr: String = "",

    @SerializedName("source")
    val source: String = "WALLET",
) : Serializable {

    /**
     * These sit outside the constructor, so data-class equals, copy and toString ignore them.
     */
    var terminalId: String = ""
    var paymentId: String = ""

}

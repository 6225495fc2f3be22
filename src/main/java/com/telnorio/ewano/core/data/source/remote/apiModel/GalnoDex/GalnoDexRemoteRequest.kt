/*
 * Gson request body holding the qrCode string plus an optional list sent under the accountBalances
 * key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GalnoDexRemoteRequest(
    @SerializedName("qrCode") val qrCode: String,
    @SerializedName("accountBalances") val list: ArrayList<String>? = null
) : Serializable

/*
 * Gson fills each name field from either the camelCase or the all-lowercase JSON key, defaulting
 * to an empty string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit_transfer

import com.google.gson.annotations.SerializedName

data class TransferInfoResp(
    @SerializedName(value = "firstName", alternate = ["firstname"])
    var firstName: String = "",
    @SerializedName(value = "lastName", alternate = ["lastname"])
    var lastName: String = ""
)

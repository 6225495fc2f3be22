/*
 * Request body that Gson serializes with nationalCode, birthDate and sss1; each is optional and
 * mutable, so a caller can fill them after construction.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class IdentifyRequestBody(
    @SerializedName("nationalCode")
    var nationalCode: String? = null,
    @SerializedName("birthDate")
    var birthDate: String? = null,
    @SerializedName("sss1")
    var sss1: String? = null,
)

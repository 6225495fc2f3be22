/*
 * Gson fills this from JSON, and each field is nullable with a null default.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class CreditIdentifyRemoteResponse(
    @SerializedName("firstname")var firstname : String? = null,
    @SerializedName("lastname") var lastname : String? = null,
    @SerializedName("attributes") var userAttributesRemoteResponse : UserAttributesRemoteResponse? = null
)

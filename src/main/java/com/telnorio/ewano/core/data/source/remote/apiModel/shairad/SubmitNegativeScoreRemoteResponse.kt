/*
 * Gson maps the reply's JSON key id onto the property submitId.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.shairad

import com.google.gson.annotations.SerializedName

data class SubmitNegativeScoreRemoteResponse(
    @SerializedName("id")
    var submitId: String=""
)

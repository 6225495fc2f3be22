/*
 * Gson-mapped submit response holding only the returned id string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.GalnoDex

import com.google.gson.annotations.SerializedName

data class SubmitGalnoDexRemoteResponse(
    @SerializedName("id")
    val id: String
)

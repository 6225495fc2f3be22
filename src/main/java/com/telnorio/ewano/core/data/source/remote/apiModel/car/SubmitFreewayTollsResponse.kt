/*
 * Maps a JSON body's single "id" field to a non-null String through Gson.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class SubmitFreewayTollsResponse (
    @SerializedName("id")
    val id : String
)

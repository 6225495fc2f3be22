/*
 * Holds one card style that Gson reads from JSON: a nullable numeric id, an image string and a
 * title.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import com.google.gson.annotations.SerializedName

data class CardStyleRemoteResponse(
    @SerializedName("id")
    var id: Int?,
    @SerializedName("image")
    var image: String = "",
    @SerializedName("title")
    var title: String = "",
)

/*
 * Gson decodes one external service entry into this class: its title, image, action, type and
 * optional extra data.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, and extraData nests an ExtraDataRemoteResponse.
 */
data class ExtServiceRemoteResponse(
    @SerializedName("action")
    val action: String?,
    @SerializedName("actionType")
    val actionType: String?,
    @SerializedName("extraData")
    val extraData: ExtraDataRemoteResponse?,
    @SerializedName("imageUrl")
    val imageUrl: String?,
    @SerializedName("title")
    val title: String?,
    @SerializedName("type")
    val type: String?
)

/*
 * Gson maps a credit card type onto this model as an id, title and image, each defaulting to an
 * empty string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

data class ProfileCreditCardTypeDetailsRemoteResponse(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("image")
    val image: String = ""
)

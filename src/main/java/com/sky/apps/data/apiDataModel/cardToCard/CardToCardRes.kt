/*
 * Gson response model that reads JSON "id" into uuid and "fullname" into fullName, each defaulting
 * to an empty string.
 */
package com.sky.apps.data.apiDataModel.cardToCard

import com.google.gson.annotations.SerializedName

data class CardToCardRes (

    @SerializedName("id")
    val uuid: String = "",

    @SerializedName("fullname")
    val fullName: String = ""
)

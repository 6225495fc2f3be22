/*
 * Gson response model pairing a key with its serial string.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class ClubSerialRes(
    @SerializedName("key")
    val key: String,
    @SerializedName("serial")
    val serial: String
)

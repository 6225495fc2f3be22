/*
 * Names and msisdn of a comment's author, read from the nested creatorInfo object.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class CreatorInfo(
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("msisdn")
    val msisdn: String,
)

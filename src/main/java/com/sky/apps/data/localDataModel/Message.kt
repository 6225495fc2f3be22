/*
 * Gson fills these read-only fields from the JSON keys named in each SerializedName annotation,
 * including the boolean display flag.
 */
package com.sky.apps.data.localDataModel

import com.google.gson.annotations.SerializedName

data class Message(
    @SerializedName("action")
    val action: String,
    @SerializedName("actionType")
    val actionType: String,
    @SerializedName("confirmationText")
    val confirmationText: String,
    @SerializedName("messageInfo")
    val messageInfo: String,
    @SerializedName("shoudShowMessage")
    val shoudShowMessage: Boolean
)

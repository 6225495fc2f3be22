/*
 * Gson request body reporting app version, Android version, device model and maker, Android ID and
 * a type; every field defaults to empty, so callers pass only what they have.
 */
package com.sky.apps.data.apiDataModel.loginProfile

import com.google.gson.annotations.SerializedName

data class LastVersionReq(

    @SerializedName("appVersion")
    val appVersion: String="",

    @SerializedName("androidVersion")
    val androidVersion: String="",


    @SerializedName("deviceModel")
    val deviceModel : String = "",

    @SerializedName("androidId")
    val androidId: String = "",

    @SerializedName("deviceCompany")
    val deviceCompany: String = "",

    @SerializedName("type")
    val type : String = ""

)

/*
 * Holds the action details of an extra service, which Gson reads from JSON.
 */
package com.sky.apps.data.apiDataModel.appConfig

import com.google.gson.annotations.SerializedName

/**
 * The callBackUrl property is filled from the JSON key shippingUrl, not from a key named
 * callBackUrl.
 */
data class ExtraServiceAction(
    @SerializedName("fcmEvent")
    val fcmEvent: String,
    @SerializedName("type")
    val type: String,
    @SerializedName("url")
    val url: String,
    @SerializedName("page")
    val page: String?,
    @SerializedName("shippingUrl")
    val callBackUrl: String?
)

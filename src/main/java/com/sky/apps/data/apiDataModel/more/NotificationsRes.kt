/*
 * Carries one notification's id, title, message, image and read flag, each bound by Gson to the
 * same-named JSON key.
 */
package com.sky.apps.data.apiDataModel.more

import com.google.gson.annotations.SerializedName

data class NotificationsRes(
    @SerializedName("id") val id: String = "",
    @SerializedName("title") val title: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("isRead") val isRead: Boolean = false,
    @SerializedName("image") val image: String = ""
)

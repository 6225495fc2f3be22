/*
 * Gson model of display attributes that may carry a nested Action.
 */
package com.sky.apps.data.apiDataModel.wallet

import com.google.gson.annotations.SerializedName

/**
 * backgroundColor reads "color" and info reads "description"; the strings default to empty, except
 * url, which defaults to null.
 */
data class Attributes(
        @SerializedName("color")
        var backgroundColor: String? = "",
        @SerializedName("action")
        var action: Action? = null,
        @SerializedName("description")
        var info: String? = "",
        @SerializedName("pageId")
        var pageId: String? = "",
        @SerializedName("url")
        val url: String? = null)

/*
 * Carries one bill entry mapped by Gson: a code, a display title and a URL.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class BillInfo(
    @SerializedName("code")
    val code: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("url")
    val url: String
)

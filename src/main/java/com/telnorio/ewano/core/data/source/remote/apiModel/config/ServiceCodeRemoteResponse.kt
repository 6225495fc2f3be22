/*
 * Gson model for a service code with a title, a code, and active and inactive image URLs; groups
 * holds more entries of the same type, so the entries form a tree.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ServiceCodeRemoteResponse(

    @SerializedName("title")
    val title: String = "",

    @SerializedName("code")
    val code: String = "",

    @SerializedName("activeImageUrl")
    val activeImageUrl: String = "",

    @SerializedName("inactiveImageUrl")
    val inactiveImageUrl: String = "",

    @SerializedName("groups")
    val groups: List<ServiceCodeRemoteResponse>?
)

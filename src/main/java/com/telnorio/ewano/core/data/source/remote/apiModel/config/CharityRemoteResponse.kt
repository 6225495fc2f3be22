/*
 * Pairs a charity entry's title and status with its amount rules, which Gson reads from the nested
 * "config" object.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class CharityRemoteResponse(
    @SerializedName("title")
    val title: String,
    @SerializedName("status")
    val status: String,
    @SerializedName("config")
    val charityConfig: CharityCoreConfigRemoteResponse
)

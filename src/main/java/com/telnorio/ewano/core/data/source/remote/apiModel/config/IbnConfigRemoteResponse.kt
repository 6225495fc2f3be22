/*
 * Gson fills wage from the JSON key "wage" and panList from "panlist"; @Keep stops shrinking from
 * stripping or renaming these fields.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class IbnConfigRemoteResponse(
    @SerializedName("wage")
    val wage: Long,

    @SerializedName("panlist")
    val panList: List<String>,
)

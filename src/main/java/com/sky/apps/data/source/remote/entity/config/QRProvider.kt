/*
 * Gson-mapped JSON entry holding a bank id, a status and a title, all as plain strings.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class QRProvider(
    @SerializedName("bankId") val bankId: String,
    @SerializedName("status") val status: String,
    @SerializedName("title") val title: String,
)

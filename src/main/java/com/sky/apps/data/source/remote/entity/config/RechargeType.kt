/*
 * Gson-mapped JSON entry holding a code, a title and a list of integer amounts.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class RechargeType(
    @SerializedName("amounts") val amounts: List<Int>,
    @SerializedName("code") val code: String,
    @SerializedName("title") val title: String,
)

/*
 * Gson-mapped JSON entry for one mno, with title, image URL, status string and a nested
 * RechargeType list.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

data class TopupInfo(
    @SerializedName("imageUrl") val imageUrl: String,
    @SerializedName("mno") val mno: String,
    @SerializedName("rechargeTypes") val rechargeTypes: List<RechargeType>,
    @SerializedName("status") val status: String,
    @SerializedName("title") val title: String,
)

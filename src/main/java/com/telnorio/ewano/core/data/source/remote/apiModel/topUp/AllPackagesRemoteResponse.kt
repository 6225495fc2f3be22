/*
 * Gson maps one package entry from a JSON response onto this class, reading key simType into
 * simCardType and key category into categoryList.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.topUp

import com.google.gson.annotations.SerializedName

/**
 * Defaults take effect only when the Kotlin constructor runs; type has none, so every caller must
 * pass it, while nullable top, priority and dateUntil can hold null.
 */
data class AllPackagesRemoteResponse(
    @SerializedName("id") var id: String = "",
    @SerializedName("simType") var simCardType: String = "",
    @SerializedName("title") var title: String = "",
    @SerializedName("description") var description: String = "",
    @SerializedName("amount") var amount: Long = 0,
    @SerializedName("displayAmount") var displayAmount: Long = 0,
    @SerializedName("duration") var duration: Int = 0,
    @SerializedName("durationType") var durationType: String = "",
    @SerializedName("code") var code: String = "",
    @SerializedName("top") var top: Boolean? = false,
    @SerializedName("priority") var priority: Int? = Int.MAX_VALUE,
    @SerializedName("type") val type: String,
    @SerializedName("category") val categoryList:List<String> = ArrayList(),
    @SerializedName("dateUntil") val dateUntil: String? =""

)

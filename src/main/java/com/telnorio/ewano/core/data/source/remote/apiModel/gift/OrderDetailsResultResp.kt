/*
 * Gson fills a count and a list of ResultResp entries; the list starts empty, and count is never
 * checked against its size.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.gift

import com.google.gson.annotations.SerializedName

data class OrderDetailsResultResp(
    @SerializedName("count") var count: Int? = null,
    @SerializedName("result") var result: ArrayList<ResultResp> = arrayListOf()
)

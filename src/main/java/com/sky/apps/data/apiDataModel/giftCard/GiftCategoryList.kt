/*
 * Gson maps a response's "count" and "result" keys onto this list of gift categories.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

data class GiftCategoryList(@SerializedName("count") var count: Int? = null,
                            @SerializedName("result") val result: ArrayList<GiftCategory>)

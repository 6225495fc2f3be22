/*
 * Pairs a count with the list of Result entries from an order-details response.
 */
package com.sky.apps.data.apiDataModel.giftCard

import com.google.gson.annotations.SerializedName

/**
 * result starts as an empty list when the key is absent.
 */
data class OrderDetailsResult (

    @SerializedName("count"  ) var count  : Int?               = null,
    @SerializedName("result" ) var result : ArrayList<Result> = arrayListOf()

)

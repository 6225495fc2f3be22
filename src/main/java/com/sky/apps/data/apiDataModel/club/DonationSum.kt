/*
 * Wraps a single sum total read from JSON as a Long.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class DonationSum(
    @SerializedName("sum")
    val sum: Long,
)

/*
 * Gson request body that pairs a type string with a data string.
 */
package com.sky.apps.data.apiDataModel.insurance

import com.google.gson.annotations.SerializedName

data class
InsuranceProductReq(
    @SerializedName("type")
    var type: String,
    @SerializedName("data")
    var data: String
)

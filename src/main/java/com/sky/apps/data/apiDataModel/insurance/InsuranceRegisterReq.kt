/*
 * Gson request body with the same two fields as the product request: a type string and a data
 * string.
 */
package com.sky.apps.data.apiDataModel.insurance

import com.google.gson.annotations.SerializedName

data class InsuranceRegisterReq(
    @SerializedName("type")
    var type: String,
    @SerializedName("data")
    var data: String
)

/*
 * Gson model carrying a single required service code string.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class Clubs(
    @SerializedName("serviceCode")
    val serviceCode: String
)

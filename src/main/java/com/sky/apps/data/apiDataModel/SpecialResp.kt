/*
 * Gson model pairing an id with a url, both defaulting to empty strings.
 */
package com.sky.apps.data.apiDataModel

import com.google.gson.annotations.SerializedName

data class SpecialResp(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("url")
    var url: String = ""
)

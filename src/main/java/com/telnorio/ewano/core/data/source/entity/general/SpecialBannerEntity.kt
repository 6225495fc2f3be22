/*
 * Holds a Gson-mapped banner id and url, both mutable and defaulting to empty strings.
 */
package com.telnorio.ewano.core.data.source.entity.general

import com.google.gson.annotations.SerializedName

data class SpecialBannerEntity(
        @SerializedName("id")
        var id : String = "",
        @SerializedName("url")
        var url : String = ""
)

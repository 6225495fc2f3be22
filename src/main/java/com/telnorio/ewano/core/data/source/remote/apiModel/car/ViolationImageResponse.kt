/*
 * Gson maps the JSON key binary onto the image string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class ViolationImageResponse(
    @SerializedName("binary")
    val image: String
)

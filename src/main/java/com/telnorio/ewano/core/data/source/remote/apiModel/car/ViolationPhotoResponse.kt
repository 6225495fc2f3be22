/*
 * Gson reads the plateImage and carImage keys into two required strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class ViolationPhotoResponse(
    @SerializedName("plateImage")
    val plateImage: String,

    @SerializedName("carImage")
    val carImage: String
)

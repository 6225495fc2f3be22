/*
 * Gson reads and writes its one field under the JSON key "title".
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.car

import com.google.gson.annotations.SerializedName

data class UpdatePlateRequest(
    @SerializedName("title") val title: String,
)

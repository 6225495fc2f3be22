/*
 * Gson reads the single "id" string of this response into this holder.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.mpg

import com.google.gson.annotations.SerializedName

data class AddNewCardRemoteResponse(
    @SerializedName("id") val id: String,
)

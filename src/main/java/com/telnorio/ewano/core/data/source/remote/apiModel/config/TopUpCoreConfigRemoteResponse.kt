/*
 * Maps the JSON key mnoBased onto mnoBasedList, the list of operator-based top-up configs.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class TopUpCoreConfigRemoteResponse(
    @SerializedName("mnoBased")
    val mnoBasedList: List<MnoTopUpBasedRemoteResponse>
)

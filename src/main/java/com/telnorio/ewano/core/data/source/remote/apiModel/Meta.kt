/*
 * Meta block with a nullable transaction id that defaults to an empty string.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Meta(
    @SerializedName("transactionId")
    var transactionId: String? = ""
)

/*
 * Holds the id returned for a bill payment; @Keep stops code shrinkers from removing or renaming
 * the class.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.credit

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PayPrileRaBillsResponse(
    @SerializedName("id")
    val id: String
)

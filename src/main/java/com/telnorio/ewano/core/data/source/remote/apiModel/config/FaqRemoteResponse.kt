/*
 * Groups a titled FAQ section, mapping key title to title and key faq to a list of FaqItemResponse
 * pairs.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqRemoteResponse(
    @SerializedName("title")
    var title: String,
    @SerializedName("faq")
    var list: List<FaqItemResponse>
)

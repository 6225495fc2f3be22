/*
 * A titled FAQ section whose faq key fills faqList with FaqModelResp rows; both properties
 * default, giving an empty title and list.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class FaqResp(
    @SerializedName("title")
    var title: String = "",

    @SerializedName("faq")
    var faqList: ArrayList<FaqModelResp> = arrayListOf()
)

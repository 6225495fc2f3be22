/*
 * Gson model for one helper section, where the JSON key "body" fills sectionBodyList with plain
 * strings.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceHelperMnoBaseSection(
    val type: String,
    val title: String,
    val subTitle: String,
    val imageUrl: String,
    val description: String,
    @SerializedName("body")
    val sectionBodyList: List<String>
)

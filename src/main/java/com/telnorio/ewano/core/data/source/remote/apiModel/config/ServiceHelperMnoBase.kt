/*
 * Gson model for one mobile operator's helper content, where the JSON key "sections" fills
 * sectionsList and the other keys match field names.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ServiceHelperMnoBase(
    val mno: String,
    val title: String,
    val imageUrl: String,
    @SerializedName("sections")
    val sectionsList: List<ServiceHelperMnoBaseSection>
)

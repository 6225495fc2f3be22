/*
 * Carries a single id, serialized by Gson under the JSON key id.
 */
package com.telnorio.ewano.core.data.source.entity.charity

import com.google.gson.annotations.SerializedName

data class CharityParticipateEntity(
    @SerializedName("id")
    val id: String
)

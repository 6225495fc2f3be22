/*
 * Gson-mapped reply to a participation request, holding only the returned id.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.charity

import com.google.gson.annotations.SerializedName

data class CharityParticipateRemoteResponse(
    @SerializedName("id")
    val id: String
)

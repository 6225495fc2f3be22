/*
 * Gson model wrapping the club list under the clubs key.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.club

import com.google.gson.annotations.SerializedName

data class ReferClubsRemoteResponse(
    @SerializedName("clubs")
    val clubs: List<ClubsRemoteResponse>
)

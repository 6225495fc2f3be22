/*
 * Gson model that groups a players list of PlayerResp with a top list of TopPlayerResp, and Gson
 * fills each as a java.util.ArrayList.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

@Keep
data class PointingPlayersResp(
    @SerializedName("players")
    val players: ArrayList<PlayerResp>,
    @SerializedName("top")
    val top: ArrayList<TopPlayerResp>,
)

/*
 * Parcelable JSON model bundling optional lists and a message, where every field is nullable.
 */
package com.sky.apps.data.apiDataModel.club

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates the Parcel read and write code, so every nested type must also be
 * Parcelable.
 */
@Parcelize
data class Content(
    @SerializedName("clientId")
    val clientId: String?,
    @SerializedName("extServices")
    val extServices: List<ExtService>?,
    @SerializedName("intro")
    val intro: List<Intro>?,
    @SerializedName("message")
    val message: Message?,
    @SerializedName("playGrid")
    val playGrid: ArrayList<PlayGrid>?,
    @SerializedName("players")
    val players: List<Player>?
) : Parcelable

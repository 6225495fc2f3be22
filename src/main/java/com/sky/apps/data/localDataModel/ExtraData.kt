/*
 * Gson model pairing a game time with a prediction deadline, both kept as strings.
 */
package com.sky.apps.data.localDataModel

import com.google.gson.annotations.SerializedName

data class ExtraData(
    @SerializedName("gameTime")
    val gameTime: String,
    @SerializedName("maxTimeForPrediction")
    val maxTimeForPrediction: String
)

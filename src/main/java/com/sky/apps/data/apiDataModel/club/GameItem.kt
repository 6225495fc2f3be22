/*
 * Holds one game's counters and last date from JSON, with zero or empty-string defaults for each
 * field.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class GameItem(
    @SerializedName("gameCode") val gameCode: String = "",
    @SerializedName("count") val count: Long = 0,
    @SerializedName("maxCount") val maxCount: Long = 0,
    @SerializedName("lastDaySum") val lastDaySum: Long = 0,
    @SerializedName("lastDate") val lastDate: String = ""
) {
    companion object {
        /**
         * GameContent matches game codes against this value.
         */
        val KEEPIE_UPPIE_GAME = "keepyuppy"
    }
}

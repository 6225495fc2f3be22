/*
 * Gson model of one score-list row, which toGameScore turns into a GameScoreModel.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

data class Toplist(
    @SerializedName("count")
    val count: Long,
    @SerializedName("firstname")
    val firstname: String,
    @SerializedName("lastname")
    val lastname: String,
    @SerializedName("serviceCode")
    val serviceCode: String
) {
    /**
     * Builds the GameScoreModel from this row: serviceCode picks the team number, the first and
     * last names are joined with a single space, and count becomes palyerScore; for example
     * "sepahan", "A", "B", 12 gives team 5, "A B" and 12.
     */
    fun toGameScore() : GameScoreModel {
        // Matching is exact and case-sensitive, so any code not listed here, such as "Sepahan",
        // falls to team 0.
        return GameScoreModel(team = when (serviceCode) {
            "traxtor" -> 6
            "esteghlal" -> 3
            "perspolis" -> 4
            "sepahan" -> 5
            else -> 0
            //6 = tractor
            //5 = sepahan
            //4 = perspolis
            //3 = esteghlal
        }, playerName = "$firstname $lastname", palyerScore = count)
    }
}

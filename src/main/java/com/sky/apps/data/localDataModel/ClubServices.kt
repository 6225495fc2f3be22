/*
 * Holds the deserialized club services payload: a games table, pointing players and services, plus
 * nested enums for card type, action and action type.
 */
package com.sky.apps.data.localDataModel

import com.google.gson.annotations.SerializedName

data class ClubServices(
    @SerializedName("gamesTable")
    val gamesTable: GamesTable,
    @SerializedName("pointingPlayers")
    val pointingPlayers: PointingPlayers,
    @SerializedName("services")
    val services: Services
) {
    enum class Type {
        PREDICTION,
        SIMPLE_BANNER
    }

    /**
     * Constant names mix casings, so name lookups such as valueOf must match each exact spelling.
     */
    enum class Action {
        ScoreClub,
        GamePredictionClub,
        URL
    }

    enum class ActionType {
        BottomSheet,
        PAGE,
        WEBVIEW
    }
}

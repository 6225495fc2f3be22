package com.telnorio.ewano.core.data.source.entity.device

import com.telnorio.ewano.core.data.source.entity.club.GamesTable

data class ClubServices(val gamesTable: GamesTable, val pointingPlayers: PointingPlayers, val services: Services) {

    /**
     * Which club screen a service opens; the existing comments give each constant's target.
     */
    enum class Action {
        ScoreClub, // نمایش تیبل امتیاز دهی
        GamePredictionClub, // نمایش تیبل پیشبینی گیم ها
        URL // باز کردن یک پیوند
    }

    enum class Type {
        PREDICTION, SIMPLE_BANNER
    }

    enum class ActionType { BottomSheet, PAGE, WEBVIEW }
}

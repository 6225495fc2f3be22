/*
 * Wraps the parsed games and fetches a game's toplist by its code.
 */
package com.sky.apps.data.apiDataModel.club

import com.google.gson.annotations.SerializedName

import unnamed.GameCodes

data class GameContent(
    @SerializedName("games") val games: List<Game> = emptyList()
) {
    /**
     * Returns the first matching game's toplist, or an empty list if no game matches.
     */
    fun geKeepyUppieGameTopList():List<Toplist> = games.find { game -> game.gameCode == GameItem.KEEPIE_UPPIE_GAME }?.toplist ?: arrayListOf()
    fun getXXXGameTopList():List<Toplist> = games.find { game -> game.gameCode == GameCodes.XXX_GAME }?.toplist ?: arrayListOf()

}

/*
 * Supplies the players rating screen. It reads the saved players and the configured top players
 * synchronously, and streams the result of the rating request through state.
 */
package com.sky.apps.ui.fan_club_services.rating

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.club.AllPlayersRatingResp
import com.sky.apps.data.apiDataModel.club.ClubService
import com.sky.apps.data.apiDataModel.club.Content
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.ClubRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class PlayersRatingViewModel @Inject constructor(
    private val clubRepository: ClubRepository,
    private val sp: SharedPref,
) : ViewModel() {


    private val tag = PlayersRatingViewModel::class.java.simpleName
    /**
     * With the default MutableSharedFlow settings there is no replay and no buffer, so a value
     * emitted while nothing collects is dropped.
     */
    private val mutableState = MutableSharedFlow<ResponseState<AllPlayersRatingResp>>()
    val state: SharedFlow<ResponseState<AllPlayersRatingResp>> = mutableState.asSharedFlow()

    fun getPlayers(): Content? {
        Log.d(tag, "getPlayers: ")
        return ClubService.getSavedClubServices(sp)?.content
    }

    fun getTopPlayers(): List<*> {
        Log.d(tag, "getTopPlayers: ")
        // Returns an empty list when the config is missing or its top list is empty, and otherwise
        // returns the config's own top list.
        return if (AppConfig.getConfig() == null || AppConfig.getConfig()!!.clubServices.pointingPlayers.top.isEmpty()) emptyList<Any>()
        else AppConfig.getConfig()?.clubServices!!.pointingPlayers.top
    }

    fun getPlayersRate() {
        Log.d(tag, "getPlayersRate: ")
        // Each call starts a new collection that forwards every repository emission unchanged into
        // state. Earlier collections started by previous calls keep running.
        viewModelScope.launch {
            clubRepository.getAllPlayersRating().collect { mutableState.emit(it) }
        }
    }

}

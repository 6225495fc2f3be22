/*
 * Holds club game data for the UI. Each fetch method launches a coroutine in viewModelScope that
 * collects a ClubRepository flow and pushes every emitted ResponseState into a private
 * MutableLiveData. Observers read that state through a matching LiveData property. The fetches are
 * independent and can be called in any order, and collection is cancelled when the ViewModel is
 * cleared. Each call starts a new collector, so repeated calls can overlap and the last emission
 * wins.
 */
package com.sky.apps.ui.fan_club_services.game

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.club.ClubScoreModel
import com.sky.apps.data.apiDataModel.club.NewTopPlayers
import com.sky.apps.data.apiDataModel.club.TotalClubsJugglingItem
import com.sky.apps.data.apiDataModel.club.TotalClubsXXXItem
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.ClubRepository
import com.sky.apps.data.source.repository.UserRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class ClubGameViewModel @Inject constructor(userRepository: UserRepository, private val clubRepository: ClubRepository) : ViewModel() {

    private val tag = "ClubGameViewModel"
    val profileState = MutableLiveData<ResponseState<ProfileRes>>()

    private val _topTenPlayersState = MutableLiveData<ResponseState<ArrayList<NewTopPlayers>>>()
    /**
     * Typed as LiveData so observers can read but not write the state; juggling, totalClubsXXX and
     * totalScore follow the same pattern.
     */
    var topTenPlayers : LiveData<ResponseState<ArrayList<NewTopPlayers>>> = _topTenPlayersState

    private val _jugglingState = MutableLiveData<ResponseState<ArrayList<TotalClubsJugglingItem>>>()
    var juggling : LiveData<ResponseState<ArrayList<TotalClubsJugglingItem>>> = _jugglingState

    private val _totalClubsXXXState = MutableLiveData<ResponseState<ArrayList<TotalClubsXXXItem>>>()
    var totalClubsXXX : LiveData<ResponseState<ArrayList<TotalClubsXXXItem>>> = _totalClubsXXXState

    private val _totalScoreState = MutableLiveData<ResponseState<ClubScoreModel>>()
    var totalScore : LiveData<ResponseState<ClubScoreModel>> = _totalScoreState

    /**
     * viewModelScope runs on the main dispatcher, so assigning value directly is allowed here and
     * observers get each result synchronously.
     */
    fun fetchTopTenPlayers(code: String) {
        Log.d(tag, "getTopTenPlayers: ")
        viewModelScope.launch {
            clubRepository.getTopTenGamePlayers(code)
                // Errors from the flow are swallowed.
                .catch { }
                .collect { result ->
                    _topTenPlayersState.value = result
                }
        }
    }

    /**
     * postValue hands the result to the main thread; if several are posted before it runs, only
     * the latest reaches observers.
     */
    fun fetchTotalClubScore(code: String){
        Log.d(tag, "getTotalClubScore: ")
        viewModelScope.launch{
            clubRepository.getTotalScore(code)
                .collect{result->
                    _totalScoreState.postValue(result)
                }
        }
    }

    fun fetchTotalClubsXXXGame(){
        Log.i(tag, "getTotalClubsXXXGame: ")
        viewModelScope.launch {
            clubRepository.getTotalXXX()
                .collect(){result ->
                    _totalClubsXXXState.postValue(result)
                }
        }
    }
}

/*
 * Holds the game's state across view re-creation. Taps become rollingBall events, the fragment
 * reports its running score through updateScore, and lastScore is read once from SharedPref at
 * construction. finishGame raises submitStatus, which the fragment turns into navigation to the
 * leaderboard.
 */
package com.sky.apps.ui.fan_club_services.game

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.sky.apps.data.apiDataModel.club.ClubId
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.telnorio.ewano.core.data.repository.club.ClubRepository

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Job

@HiltViewModel
class KeepieUppieViewModel @Inject constructor(private val clubRepository: ClubRepository, private val sharedPref: SharedPref):ViewModel(){
    private val tag = "KeepieUppieViewModel"
    private val _rollingBall = MutableLiveData<Any>()
    val rollingBall:LiveData<Any> = _rollingBall

    private val _score = MutableLiveData(0)
    val score:LiveData<Int> = _score

    private val _lastScore = MutableLiveData(sharedPref.getKeepieLastScore())
    val lastScore:LiveData<Int> = _lastScore

    private val _submitStatus = MutableLiveData(false)
    val submitStatus:LiveData<Boolean> = _submitStatus

    private val _clubIdResponse = MutableLiveData<ResponseState<ClubId>>()
    val clubIdResponse:LiveData<ResponseState<ClubId>> = _clubIdResponse

    /**
     * A new Any() is posted each time, so every post is a new value. postValue delivers it on the
     * main thread later, and posts made before that dispatch collapse into the last one, so fast
     * taps can count once.
     */
    fun rollBall() {
        _rollingBall.postValue(Any())
    }

    fun updateScore(value: Int) {
        _score.postValue(value)
    }

    private var rollingJob:Job? = null

    /**
     * This uses setValue, so it must run on the main thread, and the value stays true for this
     * ViewModel's life.
     */
    fun finishGame() {
        _submitStatus.value = true
    }

    override fun onCleared() {
        Log.d(tag, "onCleared: ")
        rollingJob = null
    }

    fun cancelRollingJob() {
        Log.d(tag, "cancelRollingJob: ")
        rollingJob?.cancel()
    }
}

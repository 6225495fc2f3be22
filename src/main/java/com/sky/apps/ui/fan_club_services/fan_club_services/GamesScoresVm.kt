/*
 * Gives the games screen the club-service response stored in SharedPref. It delegates each call to
 * the imported getSavedClubServices extension, so it reads the stored value again every time
 * instead of caching it.
 */
package com.sky.apps.ui.fan_club_services.fan_club_services

import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.club.getSavedClubServices
import com.telnorio.ewano.core.data.source.remote.apiModel.club.ClubServiceRemoteResponse
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class GamesScoresVm @Inject constructor(val sharedPref: SharedPref):ViewModel() {
    fun getSavedClubServices(): ClubServiceRemoteResponse? = ClubServiceRemoteResponse.getSavedClubServices(sharedPref)
}

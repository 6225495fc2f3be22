/*
 * Holds the results of rating a player and of loading all player ratings as shared flows that the
 * rate sheet collects. Each flow has no replay, so a result emitted while nothing is collecting is
 * not delivered later.
 */
package com.sky.apps.ui.bottomSheets.club

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.source.remote.apiModel.club.AllPlayersRatingRemoteResponse
import com.sky.apps.data.apiDataModel.club.RatePlayerResp
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.telnorio.ewano.core.data.repository.club.ClubRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

@HiltViewModel
class RateToPlayerBottomSheetVM @Inject constructor(
    private var clubRepository: ClubRepository,
    sp: SharedPref
) : ViewModel() {

    private val className = RateToPlayerBottomSheetVM::class.java.simpleName

    private val _ratePlayerResult = MutableSharedFlow<ResponseState<RatePlayerResp?>>()
    /**
     * Exposed read-only so only this view model can emit.
     */
    val ratePlayerResult = _ratePlayerResult.asSharedFlow()

    private val _allRatings = MutableSharedFlow<ResponseState<AllPlayersRatingRemoteResponse?>>()
    val allRatings = _allRatings.asSharedFlow()
}

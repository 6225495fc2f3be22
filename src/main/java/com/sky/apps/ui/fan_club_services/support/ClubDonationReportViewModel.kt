/*
 * Loads wallet transactions for the donation report once, when the view model is built, and
 * publishes each result wrapped in a DonationReportState.
 */
package com.sky.apps.ui.fan_club_services.support

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.wallet.WalletTransactionsRes
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.ClubRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import unnamed.ChargeUtils
import unnamed.DonationReportState
import unnamed.SessionPrefs

class ClubDonationReportViewModel constructor(private val clubRepository: ClubRepository) :
    ViewModel() {

    val tag = "ClubDonationReportViewM"
    private val mutableState = MutableSharedFlow<DonationReportState>(replay = 1)
    /**
     * Collectors receive the latest state when they subscribe, because one value is
     * replayed.
     */
    val state: SharedFlow<DonationReportState> = mutableState

    /**
     * Both bounds are read from SessionPrefs when the view model is created and are encoded before
     * the request. Changing them later does not trigger a new fetch, because init runs only once.
     */
    var fromValue = SessionPrefs.loadStringValue(true)
    var toValue = SessionPrefs.loadOptionalValue(false)

    init {
        Log.d(tag, "init: ")
        viewModelScope.launch {
            // Each repository emission is wrapped and emitted as a new state, and the latest one
            // is kept for late collectors.
            clubRepository.getWalletTransactions(
                ChargeUtils.encode(fromValue),
                ChargeUtils.encode(toValue)
            ).collect { mutableState.emit(DonationReportState(it)) }
        }
    }

    val responseState = MutableLiveData<ResponseState<ArrayList<WalletTransactionsRes>?>>()
}

/*
 * A view model holding the wallet sheet's state. amountInput starts as an empty string, and
 * submitState starts as null. creditAmount is filled from the sheet's arguments before the lists
 * and observers are set up.
 */
package com.sky.apps.ui.bottomSheets.wallet

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.sky.apps.data.apiDataModel.wallet.IpgSubmitRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

@HiltViewModel
class IncreaseFundsBottomSheetVM @Inject constructor(
    private val sharedPrefs: SharedPref,
    private val paymentRepository: PaymentRepository,
) : ViewModel() {

    var amountInput = MutableLiveData("")
    /**
     * A null value means no submission state has been emitted yet.
     */
    private val mutableSubmitState = MutableStateFlow<ResponseState<IpgSubmitRes>?>(null)
    val submitState = mutableSubmitState
    var creditAmount = 0L
}

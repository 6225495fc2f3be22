/*
 * Holds state for the card screen: the typed source card number and amount, plus loading,
 * confirm-enabled and keypad-visible flags for the bound layout. It also exposes three read-only
 * LiveData for submit, payment-confirm and inquiry responses. inquiryCashout gets a flow of
 * ResponseState from PaymentRepository and pushes each emission into _inquiryResult.
 */
package com.sky.apps.ui.wallet.cashout

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.wallet.CashoutSubmitRes
import com.sky.apps.data.apiDataModel.wallet.InquiryPaymentRes
import com.sky.apps.data.apiDataModel.wallet.PaymentConfirmRes
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.PaymentRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

@HiltViewModel
class CashoutCardFragmentVM @Inject constructor(
    sharedPref: SharedPref,
    private val paymentRepository: PaymentRepository
) : ViewModel() {
    private val tag = CashoutCardFragmentVM::class.java.simpleName

    var sourceCardNumber = ""
    /**
     * The screen starts with no loading, the confirm button disabled and the keypad shown.
     */
    val mutableLoading = MutableLiveData(false)
    val mutableConfirmEnabled = MutableLiveData(false)
    val mutableKeypadVisible = MutableLiveData(true)
    var amountInput = ""

    private val _submitResult = MutableLiveData<ResponseState<CashoutSubmitRes>>()
    val submitResult: LiveData<ResponseState<CashoutSubmitRes>> get() = _submitResult

    private val _paymentConfirm = MutableLiveData<ResponseState<PaymentConfirmRes>>()
    val paymentConfirm: LiveData<ResponseState<PaymentConfirmRes>> get() = _paymentConfirm


    private val _inquiryResult = MutableLiveData<ResponseState<InquiryPaymentRes>>()
    val inquiryResult: LiveData<ResponseState<InquiryPaymentRes>> get() = _inquiryResult

    /**
     * Each call starts another collector in viewModelScope. Emissions are written with value,
     * which relies on the main dispatcher, and collection stops when the ViewModel is cleared.
     */
    private fun inquiryCashout(destinationCard: String) {
        Log.d(tag, "inquiryCashout:")
        viewModelScope.launch {
            paymentRepository.inquiryPayment(destinationCard).onEach {
                _inquiryResult.value = it
            }.launchIn(viewModelScope)
        }
    }
}

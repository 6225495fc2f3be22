/*
 * Holds LiveData for a pay-from-credit bottom sheet: Event-wrapped Resources for payment details
 * and for a pay result, plus a plain error message string.
 */
package com.sky.apps.ui.bottomSheets.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ApiRepository
import unnamed.Event
import unnamed.PaymentDetails
import unnamed.Resource
import unnamed.SharedPrefs

class PaymentPayFromCreditBottomSheetVM(
    apiRepo: ApiRepository,
    sp: SharedPrefs
) : ViewModel() {

    private val _paymentDetails = MutableLiveData<Event<Resource<PaymentDetails>>>()
    val paymentDetails = _paymentDetails

    private val _payResult = MutableLiveData<Event<Resource<Any>>>()
    val payResult = _payResult

    private val mutableErrorMessage: MutableLiveData<String> = MutableLiveData()
    /**
     * Exposed through a getter typed as LiveData, so code outside this class can observe the
     * message but cannot post new values.
     */
    val errorMessage: LiveData<String> get() = mutableErrorMessage
}

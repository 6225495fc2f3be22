/*
 * Holds two LiveData streams for a bill details bottom sheet. One carries an Event-wrapped
 * Resource of PaymentDetails and the other an Event-wrapped Resource of any pay result.
 */
package com.sky.apps.ui.bottomSheets.payBill

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import unnamed.ApiRepository
import unnamed.Event
import unnamed.PaymentDetails
import unnamed.Resource
import unnamed.SharedPrefs

class BillDetailsBottomSheetVM(
    apiRepo: ApiRepository,
    sp: SharedPrefs
) : ViewModel() {

    private val _billDetails = MutableLiveData<Event<Resource<PaymentDetails>>>()
    val billDetails = _billDetails

    private val _payResult = MutableLiveData<Event<Resource<Any>>>()
    val payResult = _payResult
}

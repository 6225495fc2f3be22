/*
 * Holds the wizard state that the fragment reads and writes: the current step, the period string,
 * the selected bank and the confirmation flag. It builds the fixed period choices from string
 * resources and notifies the fragment through refreshEvent. The connect request runs in
 * viewModelScope and posts its DataState to connectBankAccountRes, which the fragment observes.
 */
package com.sky.apps.ui.directDebit

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.R
import com.sky.apps.data.apiDataModel.DataState
import com.sky.apps.data.apiDataModel.appConfig.DirectDebitProviders
import com.sky.apps.data.apiDataModel.base.ApiResponse
import com.sky.apps.data.apiDataModel.connectToBankAccount.RequestToConnectBankAccountRes
import com.sky.apps.data.source.local.SharedPref
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.ArrayList
import javax.inject.Inject
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import unnamed.ApiRepo
import unnamed.SimpleSelectionItem
import unnamed.SingleLiveEvent

@HiltViewModel
class CreateDirectDebitFragmentVM @Inject constructor(
    private val apiRepo: ApiRepo,
    sp: SharedPref,
    @ApplicationContext
    private val context: Context
) : ViewModel() {

    val TAG: String = CreateDirectDebitFragmentVM::class.java.simpleName

    /**
     * -1 means no step yet; the fragment sets 0 on first load.
     */
    val currentStep = MutableLiveData(-1)

    val showWebView = MutableLiveData(false)
    val isLoading = MutableLiveData(false)

    var selectedBank: DirectDebitProviders? = null
    /**
     * Starts true, so onClickConfirmBank advances a selected bank without sending the request.
     */
    var isBankConfirmed = true
    /**
     * Its value is never read; setting it only tells the fragment to refresh its buttons.
     */
    var refreshEvent = SingleLiveEvent<Boolean>()

    /**
     * Months × 30 as text, empty until a period is chosen; sent as the request's period.
     */
    var period = ""

    private val _contractPeriodList = MutableLiveData<ArrayList<SimpleSelectionItem>>()
    val contractPeriodList: LiveData<ArrayList<SimpleSelectionItem>> = _contractPeriodList

    private val _connectBankAccountRes = MutableLiveData<DataState<ApiResponse<RequestToConnectBankAccountRes>>>()
    val connectBankAccountRes: LiveData<DataState<ApiResponse<RequestToConnectBankAccountRes>>> = _connectBankAccountRes

    fun getContractPeriodList() {
        Log.d(TAG, "getContractPeriodList:")
        val itemList = arrayListOf<SimpleSelectionItem>()
       with(itemList) {
            // Each id is the month count as text, which onSelectContractPeriod turns into period.
            add(SimpleSelectionItem("1", context.getString(R.string.oneMonth)))
            add(SimpleSelectionItem("3", context.getString(R.string.treeMonth)))
            add(SimpleSelectionItem("6", context.getString(R.string.sixMonth)))
            add(SimpleSelectionItem("12", context.getString(R.string.oneYear)))
        }
        _contractPeriodList.value = itemList
        refreshEvent.value = null
    }

    fun requestToConnectBankAccount(amount: String) {
        Log.d(TAG, "requestToConnectBankAccount:")
        // The launch is cancelled if the view model is cleared before the response arrives.
        viewModelScope.launch {
            // The provider's hfaType is sent as the plain-text request body, and its theBankId as
            // bankId.
            val body = RequestBody.create(
                "text/plain".toMediaTypeOrNull(),
                selectedBank!!.hfaType
            )
            val res = apiRepo.requestToConnectBankAccount(
                bankId = selectedBank!!.theBankId,
                amount = amount,
                period = period,
                bodyRequest = body
            )

            // Whatever state the repository returns is posted; the fragment acts only on success.
            _connectBankAccountRes.postValue(res)
        }
    }
}

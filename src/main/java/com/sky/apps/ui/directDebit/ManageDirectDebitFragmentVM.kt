/*
 * Fetches the user's profile and turns it into a list of direct debit contracts for
 * ManageDirectDebitFragment. getUserContracts collects apiRepo.profileFlow(). For each emitted
 * DataState, it updates the loading flag, publishes the contract list on a successful response,
 * passes a connected flag to setUserIsConnectedToBankAccount, and finally republishes the raw
 * state through profileResultLive. Hilt supplies the constructor arguments.
 */
package com.sky.apps.ui.directDebit

import android.util.Log
import androidx.hilt.lifecycle.ViewModelInject
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.DataState
import com.sky.apps.data.apiDataModel.base.ApiResponse
import com.sky.apps.data.apiDataModel.connectToBankAccount.DirectDebitListRes
import com.sky.apps.data.source.local.SharedPref
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import unnamed.ApiRepository

class ManageDirectDebitFragmentVM @ViewModelInject constructor(
    private val apiRepo: ApiRepository,
        private val sp: SharedPref,
)  : ViewModel() {
    private val tag = ManageDirectDebitFragmentVM::class.java.simpleName
    private val loading = MutableLiveData(false)



    /**
     * Holds a fresh copy of the list from the last successful response and is exposed read-only as
     * directDebitContractsLive.
     */
    private val _directDebitContracts = MutableLiveData<ArrayList<DirectDebitListRes>>()
    val directDebitContractsLive: LiveData<ArrayList<DirectDebitListRes>> = _directDebitContracts


    private val _profileResult = MutableLiveData<DataState<ApiResponse<Any>>>()
    val profileResultLive: LiveData<DataState<ApiResponse<Any>>> get() = _profileResult

    private val submitting = MutableLiveData(false)


    fun getUserContracts() {
        Log.d(tag, "getUserContracts:")
        viewModelScope.launch {
            // launchIn starts the collection in viewModelScope, so it keeps running until the view
            // model is cleared.
            apiRepo.profileFlow().onEach {
                when(it){
                    is DataState.Success -> {
                        loading.value = false
                        it.result.let{
                            // A successful response without data publishes nothing and leaves the
                            // previous list in place.
                            if(it.success && it.data != null) {
                                it.data!!.saveToStorage()
                                // A null contract list publishes an empty list, so only the
                                // current response decides whether the user is connected below.
                                if(it.data!!.attributes.directDebitList != null) {
                                    // Copies into a new ArrayList, so later changes to the
                                    // response object do not alter the published list.
                                    _directDebitContracts.value = ArrayList(it.data!!.attributes.directDebitList!!)
                                } else {
                                    _directDebitContracts.value = ArrayList()
                                }
                            }
                            // Reads the list just published, so the flag is true only for a
                            // successful response with at least one contract. For example, success
                            // with two contracts gives true, while success with none or a failed
                            // response gives false.
                            sp.setUserIsConnectedToBankAccount(it.success && (directDebitContractsLive.value?.size ?: 0 ) > 0)
                        }
                    }

                   // States other than Success and Loading only publish the profile result, and
                   // loading keeps its last value.
                   DataState.Loading ->  loading.value = true
                }
                // Every state, Loading included, reaches profileResultLive after the branches
                // above, so observers see the list update before the matching profile state.
                _profileResult.value = it as DataState<ApiResponse<Any>>
            }.launchIn(viewModelScope)
        }
    }



}

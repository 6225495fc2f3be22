/*
 * Drives the order-details screen's loading states and fills receiver name and phone from the
 * local profile. onEvents posts a details Loading state and starts the profile collector that
 * fills _profile. It also starts a loader that runs once for each non-null profile.
 * getReceiptImage posts a receipt Loading state.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.DataState
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import shop.order.details.StoreOrderDetailsCollector
import shop.order.details.StoreOrderDetailsProfileLoader

@HiltViewModel
class StoreOrderDetailsVM @Inject constructor(
    val profileSharedUseCase: ProfileSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    /**
     * Typed as Any; the fragment only hides the receipt layout on Error and Loading and ignores
     * the Success payload.
     */
    val detailsLiveData = MutableLiveData<DataState<Any>>()
    val receiptLiveData = MutableLiveData<DataState<String>>()
    /** The local profile, set by the profile collector (billdetail.ResponseStateCollector 4). */
    val _profile = kotlinx.coroutines.flow.MutableStateFlow<com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity?>(null)
    /** The profile's name and number, for an order whose shipment names no receiver (StoreOrderDetailsProfileLoader). */
    val receiverNameLiveData = MutableLiveData<String?>()
    val receiverPhoneLiveData = MutableLiveData<String?>()
    /**
     * Kept so that a repeated onEvents call leaves a still-running job in place instead of
     * launching a second one.
     */
    private var profileCollectJob: Job? = null
    private var profileLoadJob: Job? = null

    fun onEvents() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            // postValue is needed because this runs on the IO dispatcher, off the main thread.
            detailsLiveData.postValue(DataState.Loading)
        }
        // The isActive != true test also passes when the job is null, so the first call always
        // launches.
        if (profileCollectJob?.isActive != true) profileCollectJob = viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) { StoreOrderDetailsCollector(this@StoreOrderDetailsVM).collectProfile() }
        // filterNotNull skips the initial null, and each profile emitted starts a new loader; this
        // job runs on viewModelScope's default dispatcher, not the IO one.
        if (profileLoadJob?.isActive != true) profileLoadJob = viewModelScope.launch { _profile.filterNotNull().collect { StoreOrderDetailsProfileLoader(this@StoreOrderDetailsVM, it).load() } }
    }

    fun getReceiptImage() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            receiptLiveData.postValue(DataState.Loading)
        }
    }
}

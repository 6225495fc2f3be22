package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.core.domain.bill.BillsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds the edited title and sends one update request per button press.
 */
@HiltViewModel
class GeneralBillEditBSHVM @Inject constructor(
    val billsUseCase: BillsUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {
    var title: String = ""
    /**
     * No replay buffer: an event emitted while nothing is collecting is lost, and the sheet stays
     * open.
     */
    val mutableEvents = MutableSharedFlow<ResponseState<*>>()
    val events = mutableEvents.asSharedFlow()
    /** The flow the edit results are emitted into (StateCollector's edit case); the same as [mutableEvents]. */
    val editBillState get() = mutableEvents

    fun updateBill(id: String) {
        // The update runs on the io dispatcher; emit suspends until the collectors have taken the
        // event.
        editBill(id, EditBillRemoteRequest(title))
    }

    /**
     * Sends the edit on the io dispatcher; each state of the edit flow is emitted on the main
     * dispatcher.
     */
    fun editBill(billId: String, request: EditBillRemoteRequest) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            billsUseCase.editBill(billId, request).collect { state ->
                withContext(coroutineDispatchers.mainDispatchers()) {
                    mutableEvents.emit(state as ResponseState<*>)
                }
            }
        }
    }
}

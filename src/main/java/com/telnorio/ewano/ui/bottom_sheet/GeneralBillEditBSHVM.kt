package com.telnorio.ewano.ui.bottom_sheet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.bill.BillsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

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
    val mutableEvents = MutableSharedFlow<BillsUseCase.Event>()
    val events = mutableEvents.asSharedFlow()

    fun updateBill(id: String) {
        // The update runs on the io dispatcher; emit suspends until the collectors have taken the
        // event.
        viewModelScope.launch(coroutineDispatchers.io) {
            mutableEvents.emit(billsUseCase.updateBill(id, title))
        }
    }
}

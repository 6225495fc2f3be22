package com.telnorio.ewano.ui.fragments.car.last_inquiry

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.car.SelectedViolationModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.enums.ViolationPaymentResultStatus
import com.telnorio.ewano.core.domain.car.DraviRexUseCase
import com.telnorio.ewano.core.domain.car.PlateUseCase
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.car.violation.InquiryLoader

class DraviRexLastInquiryVM(
    private val draviRexUseCase: DraviRexUseCase,
    val plateUseCase: PlateUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val tag = DraviRexLastInquiryVM::class.simpleName

    var plate: PlateItem? = null

    var allItems: List<ViolationAllDetailsEntity> = mutableListOf()

    var submittedItems: List<ViolationAllDetailsEntity> = mutableListOf()
    var completedItems: List<ViolationAllDetailsEntity> = mutableListOf()
    var failedItems: List<ViolationAllDetailsEntity> = mutableListOf()

    private val _message = MutableSharedFlow<String>()
    val message: SharedFlow<String> = _message.asSharedFlow()

    val completedSelection = MutableStateFlow(SelectedViolationModel())
    val failedSelection = MutableStateFlow(SelectedViolationModel())
    val submittedSelection = MutableStateFlow(SelectedViolationModel())

    /**
     * A rendezvous channel, so each send suspends until the fragment's loop receives it.
     */
    val commandChannel = Channel<Boolean>()

    private val _uiEvents = MutableSharedFlow<Pair<ViolationPaymentStatus, Int>>()
    val uiEvents: SharedFlow<Pair<ViolationPaymentStatus, Int>> = _uiEvents.asSharedFlow()

    /** A row whose payment state changed (PaymentResultHandler), for the screen's uiEvents collector. */
    suspend fun sendUiEvent(pair: Pair<ViolationPaymentStatus, Int>) = _uiEvents.emit(pair)

    /** The loaded items, null until the first load ends, and whether a load is running. */
    val violationDetailsState = MutableStateFlow<List<ViolationAllDetailsEntity>?>(null)
    val loadingState = MutableSharedFlow<Boolean>()

    /** Violation image states with the status tab that asked for them (ViolationImageStateCollector). */
    val violationDetailsFlow = MutableSharedFlow<Pair<ResponseState<*>, ViolationPaymentStatus>>()

    /** The checked violation ids of the payment being started (ViolationActionLambda keeps them). */
    var loadingHelper: MutableList<String> = mutableListOf()

    /** The use case under the name the split-out bodies (app.car.violation) use. */
    val violationUseCase: DraviRexUseCase get() = draviRexUseCase

    /** The latest inquiry's load states (InquiryCollector): Loading, then Success with the inquiry. */
    val mutableEvents = MutableSharedFlow<ResponseState<*>>()
    val events: SharedFlow<ResponseState<*>> = mutableEvents.asSharedFlow()

    fun fetchLatestInquiry() {
        // The three lists are loaded one after another, and allItems is set only once all three
        // have returned.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            loadingState.emit(true)
            // InquiryLoader fills submittedItems, completedItems and failedItems from the stored
            // inquiry.
            InquiryLoader(this@DraviRexLastInquiryVM).load()
            allItems = submittedItems + completedItems + failedItems
            violationDetailsState.value = allItems
        }
    }

    // Totals the checked items of the given tab and tells whether all of them are checked
    fun calculateSelection(status: ViolationPaymentStatus): SelectedViolationModel {
        val items = getItemsByType(status)
        // Example: checked amounts 1000 and 2500 give totalAmount "3500".
        val totalAmount = items.filter { it.isChecked }.sumOf { it.amount }.toString()
        val checkedCount = items.count { it.isChecked }
        val isAllChecked = items.count { it.isChecked } == items.size
        return SelectedViolationModel(totalAmount, checkedCount, status, isAllChecked)
    }

    private suspend fun updatePaymentStatus(
        status: ViolationPaymentStatus,
        id: String,
        state: ResponseState<*>,
        onUpdated: suspend (Pair<ViolationPaymentStatus, Int>) -> Unit
    ) {
        // Every item whose id matches is updated, not just the first; the reported index is the
        // position within this tab's list.
        getItemsByType(status).forEachIndexed { index, item ->
            if (item.id == id) {
                item.paymentStatus = when (state) {
                    is ResponseState.Error -> ViolationPaymentResultStatus.FAILURE
                    is ResponseState.Loading -> ViolationPaymentResultStatus.LOADING
                    is ResponseState.Success -> ViolationPaymentResultStatus.SUCCESSFUL
                }
                onUpdated(Pair(ViolationPaymentStatus.SUBMITTED, index))
            }
        }
    }

    /** Updates the items of [id] in the tab for a payment state (PaymentStateHandler). */
    suspend fun updatePaymentResults(
        status: ViolationPaymentStatus,
        id: String,
        state: ResponseState<*>,
        onUpdated: suspend (Pair<*, *>) -> Unit
    ) = updatePaymentStatus(status, id, state, onUpdated)

    fun getSelectedIds(type: ViolationPaymentStatus): ArrayList<String> {
        // Ids keep the order of the tab's list.
        return getItemsByType(type).filter { it.isChecked }.mapTo(ArrayList()) { it.id }
    }

    /**
     * Any other status gets a fresh empty list that is not stored, so changes made to it are lost.
     */
    fun getItemsByType(type: ViolationPaymentStatus): List<ViolationAllDetailsEntity> {
        return when (type) {
            ViolationPaymentStatus.COMPLETED -> completedItems
            ViolationPaymentStatus.FAILED -> failedItems
            ViolationPaymentStatus.SUBMITTED -> submittedItems
            else -> mutableListOf()
        }
    }

    /**
     * Returns null for other statuses, so payViolations then skips the selection update.
     */
    fun getSelectionFlow(type: ViolationPaymentStatus): MutableStateFlow<SelectedViolationModel>? {
        return when (type) {
            ViolationPaymentStatus.COMPLETED -> completedSelection
            ViolationPaymentStatus.FAILED -> failedSelection
            ViolationPaymentStatus.SUBMITTED -> submittedSelection
            else -> null
        }
    }

    /** Recomputes the selection of the tab after one of its items was checked or unchecked. */
    fun updateSelectedRejectedViolationPrice(type: ViolationPaymentStatus) {
        getSelectionFlow(type)?.update { calculateSelection(type) }
    }

    /** Applies [change] to every item of the tab and recomputes the tab's selection. */
    fun unMarkViolation(type: ViolationPaymentStatus, change: (ViolationAllDetailsEntity) -> Unit) {
        getItemsByType(type).forEach(change)
        getSelectionFlow(type)?.update { calculateSelection(type) }
    }

    /**
     * The payment request of violation [id] from the balances [balancesId], for the number of the
     * model's plate (or of this screen's plate).
     */
    private suspend fun DraviRexUseCase.belviNia(id: String, balancesId: List<String>, model: LatestInquiryPaymentModel?) =
        payDraviRex(
            id,
            balancesId.joinToString(","),
            (model?.plateItem ?: plate)?.plate?.msisdn ?: ""
        ) as Flow<ResponseState<*>>

    fun payViolations(type: ViolationPaymentStatus, balancesId: ArrayList<String>, model: LatestInquiryPaymentModel?) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            // Ids are paid one at a time: collect suspends until one payment's flow completes
            // before the next id starts. Every emitted state updates the item and recomputes the
            // tab's selection totals.
            // The model's purchased items are the violations; balancesId are the balances paid from.
            model?.purchasedItemsId?.forEach { id ->
                draviRexUseCase.belviNia(id, balancesId, model).collect { state ->
                    updatePaymentStatus(type, id, state) { pair -> _uiEvents.emit(pair) }
                    getSelectionFlow(type)?.update { calculateSelection(type) }
                }
            }
        }
    }
}

/*
 * Holds state for the bill screen. On creation it starts loading the bill history and the
 * information dialog, and it loads bill details on request. Loading work runs in viewModelScope on
 * the IO dispatcher from CoroutineDispatchers. StateFlows keep the latest dialog content and
 * history pages for collectors, while SharedFlows carry one-off responses.
 */
package com.telnorio.ewano.ui.fragments.bill.service_bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.bill.BillsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import androidx.paging.PagingData
import app.bill2.BillStateUpdater
import com.telnorio.ewano.core.data.ResponseState
import app.bill2.BillsHistoryLoader
import app.bill2.ServiceBillInfoLoader
import app.bill2.UtilityBillInquiryCollector
import utils.CommonState

@HiltViewModel
class ServiceBillFragmentVM @Inject constructor(
    val billsUseCase: BillsUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    val tag: String = "ServiceBillFragmentVM"

    /**
     * Assigned in init after loadBills has been launched. loadBillDetails takes its own id and
     * leaves this property unchanged.
     */
    var billId: String

    val mutableInfoState = MutableStateFlow(InformationDialogEntity())

    val infoState = mutableInfoState.asStateFlow()

    /**
     * A MutableSharedFlow with default settings has no replay, so events emitted while nothing
     * collects are never delivered later.
     */
    val mutableInfoEvents = MutableSharedFlow<ResponseState<*>>()

    val infoEvents = mutableInfoEvents.asSharedFlow()

    /**
     * Starts as empty paging data, so a collector sees an empty list before the first history page
     * arrives.
     */
    val mutableStatusState = MutableStateFlow(PagingData.empty<Any>())

    val statusState = mutableStatusState.asStateFlow()

    val mutableStatusEvents = MutableSharedFlow<ResponseState<*>>()

    val statusEvents = mutableStatusEvents.asSharedFlow()

    /**
     * Runs after the flow properties above are initialized, because Kotlin runs property
     * initializers and init blocks in declaration order. The loaders launched here therefore find
     * the flows ready.
     */
    init {
        loadBills(CommonState.getDefaultFrom())
        billId = ""
        viewModelScope.launch { ServiceBillInfoLoader(this@ServiceBillFragmentVM).load() }
    }

    /** The service bill's information dialog (case 0 of the screen's state collector). */
    val informationDialog get() = infoState

    /** The inquiry results (case 1 of the screen's state collector). */
    val deleteBillState get() = infoEvents

    /**
     * The framework cancels viewModelScope when the ViewModel is cleared, so nothing needs
     * releasing here.
     */
    override fun onCleared() = Unit

    /** Shows the loaded history pages. */
    suspend fun onBillsHistoryResult(pages: PagingData<Any>) = BillStateUpdater(this, pages).update()

    /**
     * Each call launches a separate loader, and earlier loads are not cancelled.
     */
    fun loadBills(from: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            BillsHistoryLoader(this@ServiceBillFragmentVM, this, from).load()
        }
    }

    fun loadBillDetails(billId: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            UtilityBillInquiryCollector(this@ServiceBillFragmentVM, billId).collect()
        }
    }

}

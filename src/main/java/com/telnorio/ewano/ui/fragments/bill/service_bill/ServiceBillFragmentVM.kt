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
import app.callbacks.OrderItem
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

    var billId: String

    init {
        loadBills(CommonState.getDefaultFrom())
        billId = ""
        viewModelScope.launch { ServiceBillInfoLoader(this@ServiceBillFragmentVM).load() }
    }

    val mutableInfoState = MutableStateFlow(InformationDialogEntity())

    val infoState = mutableInfoState.asStateFlow()

    val mutableInfoEvents = MutableSharedFlow<Int>()

    val infoEvents = mutableInfoEvents.asSharedFlow()

    val mutableStatusState = MutableStateFlow(OrderItem.EMPTY)

    val statusState = mutableStatusState.asStateFlow()

    val mutableStatusEvents = MutableSharedFlow<Int>()

    val statusEvents = mutableStatusEvents.asSharedFlow()

    override fun onCleared() = Unit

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

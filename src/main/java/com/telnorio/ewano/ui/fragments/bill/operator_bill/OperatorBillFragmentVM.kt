package com.telnorio.ewano.ui.fragments.bill.operator_bill

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bill.FetchBillsHistoryLambda
import app.bill.ShowOperatorBillInfoLambda
import app.callbacks.ContentState
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.bill.BillsUseCase
import com.telnorio.ewano.core.domain.topUp.ChargeTypeUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class OperatorBillFragmentVM(
    val contentSharedUseCase: ContentSharedUseCase,
    val billsUseCase: BillsUseCase,
    private val configSharedUseCase: ConfigSharedUseCase,
    val chargeTypeUseCase: ChargeTypeUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    val tag = "OperatorBillFragmentVM"
    val dispatchers: CoroutineDispatchers
        get() = coroutineDispatchers
    var createFrom = ""

    /** The normalised phone number typed in the search field (the bills are looked up by it). */
    var currentFilter = ""
    /** The number looked up, as the inquiry's collector hands it to the pre-payment. */
    val phoneNumber get() = currentFilter
    val operatorTypes = MutableStateFlow<Any?>(null)

    init {
        // Operator types are read synchronously during construction, on the thread that creates
        // the view model.
        operatorTypes.value = chargeTypeUseCase.getOperatorTypes()
    }

    private val _informationDialog = MutableStateFlow(InformationDialogEntity())
    val informationDialogState = _informationDialog.asStateFlow()
    val informationDialog: MutableStateFlow<InformationDialogEntity>
        get() = _informationDialog

    private val _billEvents = MutableSharedFlow<Any>()
    val billEventFlow = _billEvents.asSharedFlow()
    /** Bill edit results (OperatorBillCollector's other kinds), read through billEventFlow. */
    val responseFlow: MutableSharedFlow<Any>
        get() = _billEvents

    /**
     * Starts in LOADING; SetOperatorBillStateLambda replaces it with the loaded pages.
     */
    private val _loadingState = MutableStateFlow(ContentState.LOADING)
    val loadingState = _loadingState

    private val _resultEvent = MutableSharedFlow<Any>()
    val resultEvent = _resultEvent.asSharedFlow()
    val navigationEvents: MutableSharedFlow<Any>
        get() = _resultEvent

    /** The information dialog (case 0 of the screen's state collector). */
    val infoDialog get() = informationDialogState

    /** The bill inquiry states that EmitResponseStateLambda emits (the collector's inquiry case). */
    val inquiryState get() = resultEvent

    /** The bill edit results (the collector's result case). */
    val resultState get() = billEventFlow

    /** Loads the bills again from [from] once an edit succeeded. */
    fun refresh(from: String) = loadBills(from)

    init {
        viewModelScope.launch {
            // Replaces the default dialog entity with the operatorBill one from the local content;
            // StateFlow skips the emit if the result equals the default.
            ShowOperatorBillInfoLambda(this@OperatorBillFragmentVM).invoke()
        }
    }

    fun getBills(from: String) = loadBills(from)

    fun loadBills(from: String) {
        // Runs on the IO dispatcher; createFrom is written from that thread, while the fragment
        // reads it on the main thread.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            createFrom = from
            // The shared flow has no replay, so a result that arrives while the fragment's view is
            // not collecting is lost.
            _billEvents.emit(billsUseCase.getBillsHistory(from, "OPERATOR", 100))
            // Its pages go to the list as they load (FetchBillsHistoryLambda -> loadingState, which the screen shows).
            FetchBillsHistoryLambda(this@OperatorBillFragmentVM, from).invoke(this)
        }
    }
}

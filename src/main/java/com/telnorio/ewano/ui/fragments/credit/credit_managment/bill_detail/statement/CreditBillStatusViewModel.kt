package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditBillEntity
import com.telnorio.ewano.core.domain.credit_management.CreditManagementUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import app.credit.billstatus.CreditBillFetcher
import app.credit.billstatus.CreditBillFlowLoader
import app.credit.billstatus.MidBillFetcher
import app.credit.billstatus.loadCreditBillStatus
import com.telnorio.ewano.core.data.source.entity.credit_managment.CreditMidBillEntity

/**
 * Fetches the bill status list when the view model is created (and again on the screen's retry) and exposes it as a state flow.
 */
@HiltViewModel
class CreditBillStatusViewModel @Inject constructor(
    val creditManagementUseCase: CreditManagementUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {
    private val tag = "CreditInstallmentViewMo"

    init {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            // The result replaces Loading. Being a StateFlow, it is replayed to a view that
            // collects again later.
            loadCreditBillStatus(this@CreditBillStatusViewModel)
        }
    }

    private val _events = MutableSharedFlow<String>()

    private val _errors = MutableSharedFlow<String>()

    /**
     * Starts as Loading, so a collector shows the spinner until the fetch result arrives.
     */
    val mutableState = MutableStateFlow<ResponseState<List<CreditBillEntity>>>(ResponseState.Loading)
    val state = mutableState.asStateFlow()

    /** The bill list state as app.credit.billdetail.ResponseStateCollector (kind 3) sets it. */
    @Suppress("UNCHECKED_CAST")
    val _state get() = mutableState as MutableStateFlow<ResponseState<*>>

    /** Requests both bills again and merges them into the state (the statement screen's retry). */
    fun mergeMidAndCreditBill() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) {
            loadCreditBillStatus(this@CreditBillStatusViewModel)
        }
    }

    /** The bills request (app.credit.billstatus.CreditBillFetcher). */
    suspend fun creditBillStatusFlow() = CreditBillFetcher(this)

    /** The mid bill request (app.credit.billstatus.MidBillFetcher). */
    suspend fun midBillStatusFlow() = MidBillFetcher(this)

    /** Joins the two results into the bill list state (app.credit.billstatus.CreditBillFlowLoader). */
    @Suppress("UNCHECKED_CAST")
    suspend fun showCreditBillStatus(creditBill: Flow<*>, midBill: Flow<*>) = CreditBillFlowLoader(
        creditBill as Flow<ResponseState<List<CreditBillEntity>>>,
        midBill as Flow<ResponseState<CreditMidBillEntity>>,
        this
    )
}

package com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment

import androidx.lifecycle.ViewModel
import app.credit.billdetail.InstallmentsLoader
import app.credit.billdetail.TimeLoader
import com.telnorio.ewano.core.data.ResponseState as Resource
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.credit_managment.InstallmentBillEntity
import com.telnorio.ewano.core.data.source.entity.device.AllTimeEntity
import com.telnorio.ewano.core.domain.credit_management.CreditManagementUseCase
import com.telnorio.ewano.core.domain.time.TimeUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class CreditInstallmentViewModel @Inject constructor(
    val creditManagementUseCase: CreditManagementUseCase,
    val serverTimeUseCase: TimeUseCase,
    val coroutineDispatchers: CoroutineDispatchers

) : ViewModel() {
    /**
     * The latest installments state; a screen that starts collecting later still sees it.
     */
    val _installments = MutableStateFlow<Resource<*>>(Resource.Loading)
    /**
     * Read-only view, so only this view model can set it.
     */
    val installments: StateFlow<Resource<*>> = _installments.asStateFlow()
    /** The installments state under the name the split-out app.credit.billdetail.ResponseStateEmitJob emits into. */
    val responseState get() = _installments

    /** The server time use case under the name app.credit.billdetail.TimeLoader reads. */
    val timeUseCase: TimeUseCase get() = serverTimeUseCase

    /** Every state of the server time request (app.credit.billdetail.TimeLoader emits into it). */
    val mutableState = MutableSharedFlow<Any?>(replay = 1)

    /** The server time states, which the installment screen keeps for its due-date checks. */
    val serverTime: Flow<Resource<*>> = mutableState.filterIsInstance()

    init {
        requestInstallments()
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) { TimeLoader(this@CreditInstallmentViewModel).load() }

    }

    /** Loads the installments (app.credit.billdetail.InstallmentsLoader) into _installments. */
    fun requestInstallments() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchersWithSupervisorJob()) { InstallmentsLoader(this@CreditInstallmentViewModel).load() }
    }

    /**
     * No replay: collectors only get server-time results emitted after
     * they subscribe.
     */
    private val _status = MutableSharedFlow<Resource<AllTimeEntity?>>()
    val status: SharedFlow<Resource<AllTimeEntity?>> = _status.asSharedFlow()
}

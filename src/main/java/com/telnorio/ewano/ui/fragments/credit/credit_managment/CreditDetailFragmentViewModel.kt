package com.telnorio.ewano.ui.fragments.credit.credit_managment

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.domain.credit.CancelCreditUseCase
import com.telnorio.ewano.core.domain.credit.CreditSimStatusUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Credit detail screen: the states of the cancel request go to [statusFlow], those of the SIM
 * status request to [historyFlow] (app.credit.detail.ViewModelFlowCollector hands them on).
 */
@HiltViewModel
class CreditDetailFragmentViewModel @Inject constructor(
    val creditUseCase: CancelCreditUseCase,
    val simUseCase: CreditSimStatusUseCase,
    val dispatchers: CoroutineDispatchers
) : ViewModel() {

    val mutableStatusFlow = MutableSharedFlow<ResponseState<*>>()

    val statusFlow = mutableStatusFlow.asSharedFlow()

    val mutableHistoryFlow = MutableSharedFlow<ResponseState<*>>()

    val historyFlow = mutableHistoryFlow.asSharedFlow()
}

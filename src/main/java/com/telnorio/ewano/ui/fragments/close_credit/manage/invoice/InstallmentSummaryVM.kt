package com.telnorio.ewano.ui.fragments.close_credit.manage.invoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class InstallmentSummaryVM @Inject constructor(
    val creditUseCase: PrileRaUseCase,
    val dispatchers: CoroutineDispatchers
) : ViewModel() {
    val tag: String = InstallmentSummaryVM::class.java.simpleName
    /**
     * replay = 1 keeps the last detail, so a collector that subscribes late, or a recreated view,
     * still receives it.
     */
    private val flow = MutableSharedFlow<Any?>(replay = 1)
    val stateHolder = flow.asSharedFlow()

    /** The state flow and use case under the names the split-out bodies (app.melnotix) use. */
    val collector: MutableSharedFlow<Any?> get() = flow
    val prileRaUseCase: PrileRaUseCase get() = creditUseCase
    val summaryState: MutableSharedFlow<Any?> get() = flow

    fun loadTransactionDetail(transactionId: String) {
        // Fetches on the IO dispatcher; every state of the summary request is emitted.
        viewModelScope.launch(dispatchers.ioDispatchers()) {
            creditUseCase.getInstallmentSummary(creditUseCase.getCreditAccountId(), transactionId).collect { flow.emit(it) }
        }
    }
}

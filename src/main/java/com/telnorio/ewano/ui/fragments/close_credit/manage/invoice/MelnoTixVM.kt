package com.telnorio.ewano.ui.fragments.close_credit.manage.invoice

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.invoice.InvoiceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class MelnoTixVM @Inject constructor(
    val invoiceUseCase: InvoiceUseCase,
    val dispatchers: CoroutineDispatchers
) : ViewModel() {

    private val tag = MelnoTixVM::class.java.name
    /**
     * replay = 1 keeps the last state across view recreation.
     */
    private val flow = MutableSharedFlow<Any?>(replay = 1)
    val stateHolder = flow.asSharedFlow()

    /** The state flow, use case and dispatchers under the names the split-out bodies (app.melnotix) use. */
    val responseFlow: MutableSharedFlow<Any?> get() = flow
    val walletTransactionDetailsState: MutableSharedFlow<Any?> get() = flow
    val repository: InvoiceUseCase get() = invoiceUseCase
    val coroutineDispatchers: CoroutineDispatchers get() = dispatchers

    fun loadInvoice(transActionId: String, type: String) {
        // Runs on the IO dispatcher with a supervisor job; every state of the request is emitted.
        viewModelScope.launch(dispatchers.ioDispatchersWithSupervisorJob()) {
            invoiceUseCase.getInvoiceDetails(transActionId, type).collect { flow.emit(it) }
        }
    }
}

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
     * replay = 1 keeps the last result across view recreation. A null from the use case is emitted
     * as well and is read as failure.
     */
    private val flow = MutableSharedFlow<Any?>(replay = 1)
    val stateHolder = flow.asSharedFlow()

    fun loadInvoice(transActionId: String, type: String) {
        // Runs on the IO dispatcher with a supervisor job, and each call emits exactly one result.
        viewModelScope.launch(dispatchers.ioDispatchersWithSupervisorJob()) {
            flow.emit(invoiceUseCase.getInvoice(transActionId, type))
        }
    }
}

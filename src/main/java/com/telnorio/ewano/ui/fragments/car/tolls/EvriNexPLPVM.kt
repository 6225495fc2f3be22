package com.telnorio.ewano.ui.fragments.car.tolls

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.domain.car.EvriNexUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

@HiltViewModel
class EvriNexPLPVM @Inject constructor(
    val evriNexUseCase: EvriNexUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
) : ViewModel() {
    private val tag = EvriNexPLPVM::class.java.simpleName
    var selectedPlate: PlateItem? = null
    /**
     * The fragment treats "0" as the no-debt state in updateSummary.
     */
    var amount: String = "0"
    var lastAmount: String = ""
    /**
     * No replay: a value emitted while no collector is active is dropped, and the fragments
     * collect only from STARTED.
     */
    private val _summary = MutableSharedFlow<Int>()
    val summary = _summary.asSharedFlow()
    private val _payment = MutableSharedFlow<Int>()
    val payment = _payment.asSharedFlow()

    fun submitPayment(plateId: String?, balances: ArrayList<String>) {
        // Runs on the IO dispatcher. Whatever code the use case returns is emitted unchanged on
        // payment.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            _payment.emit(evriNexUseCase.submitPayment(plateId, balances))
        }
    }

}

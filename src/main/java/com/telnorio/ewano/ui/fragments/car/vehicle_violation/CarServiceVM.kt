package com.telnorio.ewano.ui.fragments.car.vehicle_violation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.car.EvriNexUseCase
import com.telnorio.ewano.core.domain.car.DraviRexUseCase
import com.telnorio.ewano.core.domain.car.PlateUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Screen state for the car violation flow: the saved plate list, the service information dialog
 * and one flow per UI event.
 */
@HiltViewModel
class CarServiceVM @Inject constructor(
    val contentSharedUseCase: ContentSharedUseCase,
    private val configSharedUseCase: ConfigSharedUseCase,
    val plateUseCase: PlateUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val draviRexUseCase: DraviRexUseCase,
    val evriNexUseCase: EvriNexUseCase
) : ViewModel() {
    private val tag = CarServiceVM::class.java.simpleName
    var items : List<PlateItem> = ArrayList()
    var paymentTypeName : String = ""
    val dialogState = MutableStateFlow(InformationDialogEntity())
    val dialogStateFlow: StateFlow<InformationDialogEntity> = dialogState.asStateFlow()
    var plateItem: PlateItem? = null
    val footerDescription = draviRexUseCase.getFooterDescriptionOfCarServicePage()
    /**
     * Read once when the ViewModel is created, so later config changes are not seen by this
     * instance.
     */
    val commission = configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.draviRex.draviRexConfig.draviRexInfo.commission
    /**
     * Also used by the fragment as both the payment value and the amount string sent to payment.
     */
    val wage = configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.draviRex.draviRexConfig.wage
    // replays the last value to collectors that subscribe later
    val pageState = MutableSharedFlow<Int>(replay = 1)
    val pageStateFlow: SharedFlow<Int> = pageState.asSharedFlow()
    /**
     * Has no replay, so a value emitted while nothing is collecting is dropped.
     */
    val amountState = MutableSharedFlow<Int>()
    val amountStateFlow: SharedFlow<Int> = amountState.asSharedFlow()
    val detailsState = MutableSharedFlow<Int>()
    val detailsStateFlow: SharedFlow<Int> = detailsState.asSharedFlow()
    val inquiryState = MutableSharedFlow<Int>()
    val inquiryStateFlow: SharedFlow<Int> = inquiryState.asSharedFlow()
    val paymentState = MutableSharedFlow<Int>()
    val paymentStateFlow: SharedFlow<Int> = paymentState.asSharedFlow()

    fun getDetailsServiceDialogInfo(type: String) {
        viewModelScope.launch {
            dialogState.value = contentSharedUseCase.getServiceInformationDialog(type)
        }
    }

    /**
     * Runs on the IO dispatcher and emits the plate count. Because pageState replays one value, a
     * view that starts collecting later still receives the latest count.
     */
    fun loadItems() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            items = plateUseCase.getPlateItems()
            pageState.emit(items.size)
        }
    }

    /**
     * Only the first returned violation is saved. A failed call and a successful call with a null
     * or empty list both emit -1 on paymentState.
     */
    fun inquireViolations(plateNumberStr: Array<String>) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            val result = draviRexUseCase.getViolationDetails(plateNumberStr)
            val list = result.getOrNull()
            // isSuccess alone is not enough, because a success may still carry a null or empty
            // list.
            if (result.isSuccess && !list.isNullOrEmpty()) {
                evriNexUseCase.saveViolationInformation(list.first())
                pageState.emit(4)
            } else {
                paymentState.emit(-1)
            }
        }
    }
}

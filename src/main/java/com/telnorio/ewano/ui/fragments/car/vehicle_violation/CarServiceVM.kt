package com.telnorio.ewano.ui.fragments.car.vehicle_violation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.UpdatePlateModel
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
import app.dravirex.lambdas.PlateDeleter
import app.dravirex.lambdas.loadLastViolationInquiry
import app.dravirex.lambdas.loadPlateItems
import app.dravirex.lambdas.tollInquiry
import app.dravirex.lambdas.violationDetails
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
    var items : MutableList<PlateItem> = ArrayList()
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
    val pageState = MutableSharedFlow<List<PlateItem>>(replay = 1)
    val pageStateFlow: SharedFlow<List<PlateItem>> = pageState.asSharedFlow()
    /**
     * Has no replay, so a value emitted while nothing is collecting is dropped.
     */
    val amountState = MutableSharedFlow<Pair<ResponseState<UpdatePlateModel?>, UpdatePlateModel>>()
    val amountStateFlow: SharedFlow<Pair<ResponseState<UpdatePlateModel?>, UpdatePlateModel>> = amountState.asSharedFlow()
    val detailsState = MutableSharedFlow<ResponseState<*>>()
    val detailsStateFlow: SharedFlow<ResponseState<*>> = detailsState.asSharedFlow()
    val inquiryState = MutableSharedFlow<ResponseState<*>>()
    val inquiryStateFlow: SharedFlow<ResponseState<*>> = inquiryState.asSharedFlow()
    val paymentState = MutableSharedFlow<ResponseState<*>>()
    val paymentStateFlow: SharedFlow<ResponseState<*>> = paymentState.asSharedFlow()

    /**
     * The flows above under the names the toll screen's collectors (app.evrinex) read: the saved
     * plates, the service information, the plate list, the plate removals and the toll inquiry.
     */
    val plates get() = items
    val infoHolder get() = dialogStateFlow
    val listHolder get() = pageStateFlow
    val removalHolder get() = amountStateFlow
    val freewayInquiryState get() = paymentStateFlow

    fun getDetailsServiceDialogInfo(type: String) {
        viewModelScope.launch {
            app.dravirex.lambdas.loadServiceInfoDialog(this@CarServiceVM, type)
        }
    }

    /**
     * Runs on the IO dispatcher and emits the plate items. Because pageState replays one value, a
     * view that starts collecting later still receives the latest list.
     */
    fun loadItems() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            loadPlateItems(this@CarServiceVM)
        }
    }

    /** The last inquiry of the selected plate; its states go to inquiryState. */
    fun loadLastViolationsInquiry() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            loadLastViolationInquiry(this@CarServiceVM)
        }
    }

    /**
     * Inquires the selected plate's violations with the balances the wage payment used; the
     * states go to detailsState.
     */
    fun inquireViolations(plateNumberStr: Array<String>?) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            violationDetails(this@CarServiceVM, plateNumberStr)
        }
    }

    /** The toll debts of the picked plate; the states go to the payment state (tollInquiry). */
    suspend fun getTollDebts(plateId: String?) {
        tollInquiry(this, plateId)
    }

    /** Deletes the plate in the background; [position] is its row, which the removal result carries back (PlateDeleter). */
    fun deletePlate(plate: PlateItem, position: Int) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers(), block = PlateDeleter(this, plate.plate.id ?: "", position))
    }

    /** The toll screen's plates as load states (EvriNexFragment), its amount line and its payment steps (1 selection to check, 2 go to payment). */
    val getCarsHaveFreewayList = MutableSharedFlow<ResponseState<List<PlateItem>>>(replay = 1)
    val summary = MutableSharedFlow<Long>()
    val payment = MutableSharedFlow<Int>()

    /** Loads the saved plates for the toll screen; the selection is checked again once they are in. */
    fun loadCarsHaveFreeway() {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            getCarsHaveFreewayList.emit(ResponseState.Loading)
            plateUseCase.getPlateItems().collect {
                items = (it as List<PlateItem>).toMutableList()
                getCarsHaveFreewayList.emit(ResponseState.Success(items))
                payment.emit(1)
            }
        }
    }

    /** The toll screen's pay button: the checked plates go to payment. */
    fun requestPayment() {
        viewModelScope.launch { payment.emit(2) }
    }
}

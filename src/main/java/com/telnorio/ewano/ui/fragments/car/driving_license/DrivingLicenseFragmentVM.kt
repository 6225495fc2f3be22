/*
 * Holds the driving-license form: two text inputs whose non-emptiness feeds validationState, three
 * shared flows of ResponseState for call results, and a state flow for the information dialog. The
 * loading, submit and payment-confirm work lives in top-level functions that receive this
 * ViewModel itself, so they can reach its public flows and use cases. Creating the ViewModel
 * starts the dialog-info load. submit and submitShayradSubmitId run their calls on the IO
 * dispatcher inside viewModelScope.
 */
package com.telnorio.ewano.ui.fragments.car.driving_license

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import app.drivinglicense.callbacks.confirmDrivingLicensePayment
import app.drivinglicense.callbacks.submitDrivingLicenseRequest
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.car.ShayradUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import java.util.Objects

class DrivingLicenseFragmentVM(
    val config: ConfigSharedUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
    val shayradUseCase: ShayradUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Raw input text; an empty string means the field is not filled in.
     */
    val inputOneState = MutableStateFlow("")
    val inputTwoState = MutableStateFlow("")

    /**
     * These flows have no replay and no buffer, so a value emitted while nothing collects is
     * dropped; observers must already be collecting before a call starts.
     */
    val mutableCount = MutableSharedFlow<ResponseState<*>>()
    val count: SharedFlow<ResponseState<*>> = mutableCount.asSharedFlow()

    val mutableSecondCount = MutableSharedFlow<ResponseState<*>>()
    val secondCount: SharedFlow<ResponseState<*>> = mutableSecondCount.asSharedFlow()
    val mutableThirdCount = MutableSharedFlow<ResponseState<*>>()
    val thirdCount: SharedFlow<ResponseState<*>> = mutableThirdCount.asSharedFlow()

    val informationDialogState = MutableStateFlow(InformationDialogEntity())
    val informationDialog: StateFlow<InformationDialogEntity> = informationDialogState.asStateFlow()

    /**
     * True only when both inputs are non-empty, and whitespace counts: (" ", "x") gives true,
     * while ("", "x") gives false. Both sources are state flows, so a new collector gets a value
     * at once.
     */
    val validationState: Flow<Boolean> = combine(
        inputOneState,
        inputTwoState
    ) { inputOne, inputTwo ->
        inputOne.isNotEmpty() && inputTwo.isNotEmpty()
    }

    init {
        viewModelScope.launch {
            // Runs on viewModelScope's default dispatcher, not on the IO dispatcher that the calls
            // below use.
            app.drivinglicense.callbacks.loadDrivingLicenseDialogInfo(this@DrivingLicenseFragmentVM)
        }
    }

    fun getDrivingLicenseTitle(): String {
        // The title is read from the configuration on every call and is not cached in this
        // ViewModel.
        return config.getConfigFromMemoryOrLocal().configuration.coreServices.drivingLicense.title
    }

    fun submit(body: ShayradSubmitRequestBody) {
        Objects.toString(body)
        // The request runs on the IO dispatcher inside viewModelScope, so it is cancelled if the
        // ViewModel is cleared; its states go to the fragment's submit observer.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            submitDrivingLicenseRequest(this@DrivingLicenseFragmentVM, body)
        }
    }

    /** Confirms the submitted request with the balances the payment used. */
    fun submitShayradSubmitId(id: String, balances: PaymentConfirmUsedBalances) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            confirmDrivingLicensePayment(this@DrivingLicenseFragmentVM, id, balances)
        }
    }
}

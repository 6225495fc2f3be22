/*
 * Holds the activation form as two string state flows fed by the fragment and derives its validity
 * from them. It also exposes shared flows that the fragment collects for one-off events and back
 * navigation. Dialog info loads once at creation, and the active plate submit runs after a
 * successful payment. Both run in viewModelScope through functions that receive this view model.
 */
package com.telnorio.ewano.ui.fragments.car.active_plates

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.car.ShayradUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.telnorio.ewano.core.util.getMoneyFormat
import cylavan.nav.loadCylaVanDialogInfo
import cylavan.nav.submitActivePlate

class CylaVanFragmentVM(
    val shayradUseCase: ShayradUseCase,
    val config: ConfigSharedUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
) : ViewModel() {
    val idField = MutableStateFlow("")
    val phoneField = MutableStateFlow("")
    val infoDialogFlow = MutableStateFlow(InformationDialogEntity())
    val infoDialogState = infoDialogFlow.asStateFlow()
    /**
     * This flow has no replay or buffer, so an emit with no active collector is lost, and with
     * collectors it suspends until each has received it.
     */
    val eventFlow = MutableSharedFlow<Any?>()
    val eventState = eventFlow.asSharedFlow()

    val backFlow = MutableSharedFlow<Unit>()
    val backState = backFlow.asSharedFlow()
    /**
     * A cold combine that emits true only when both fields hold non-whitespace text, so id "123"
     * with phone " " gives false.
     */
    val formState = combine(
        idField,
        phoneField
    ) { id, phone -> id.isNotBlank() && phone.isNotBlank() }

    /** The fields and the form's validity under the names the split-out callbacks read (cylavan.nav). */
    val nationalCode get() = idField
    val phoneNumber get() = phoneField
    val formValidityFlow get() = formState

    init {
        viewModelScope.launch {
            loadCylaVanDialogInfo(this@CylaVanFragmentVM)
        }
    }

    /**
     * When this is null, the fragment falls back to its own default title string.
     */
    fun getCylaVanTitle()= config.getConfigFromMemoryOrLocal().configuration.coreServices.cylaVan.title

    /** The service wage with thousands separators, for the wage inquiry sheet's title (CylaVanActions). */
    fun formattedWage() = config.getConfigFromMemoryOrLocal().configuration.coreServices.cylaVan.config.wage.toString().getMoneyFormat()

    /**
     * Runs in viewModelScope, so the submit outlives the fragment's view and is cancelled only
     * when the view model is cleared.
     */
    fun onResultFromPaymentFlow(submitRequestBody: ShayradSubmitRequestBody, usedBalances: PaymentConfirmUsedBalances) {
        viewModelScope.launch {
            submitActivePlate(this@CylaVanFragmentVM, submitRequestBody, usedBalances)
        }
    }


}

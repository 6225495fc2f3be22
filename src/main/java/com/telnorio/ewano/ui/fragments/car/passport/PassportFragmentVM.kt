package com.telnorio.ewano.ui.fragments.car.passport

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.car.ShayradUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import com.telnorio.ewano.core.util.getMoneyFormat
import app.passport.LoadPassportInfoDialogLambda
import app.passport.SubmitPassportLambda

@HiltViewModel
class PassportFragmentVM @Inject constructor(
    val config: ConfigSharedUseCase,
    val contentSharedUseCase: ContentSharedUseCase,
    val shayradUseCase: ShayradUseCase,

    ) : ViewModel() {

    val nationalCodeState = MutableStateFlow("")
    val phoneNumberState = MutableStateFlow("")

    val informationDialogState = MutableStateFlow(InformationDialogEntity())
    val informationDialogStateReadOnly = informationDialogState.asStateFlow()
    /**
     * The button is enabled only when the national code has exactly 10 characters and the mobile
     * number has exactly 10 (the mobile input publishes it without its leading 0). Length is the
     * only check made here.
     */
    val formValidState = combine(nationalCodeState, phoneNumberState) { code, mobile ->
        code.length == 10 && mobile.length == 10
    }

    /** The dialog content and the form's validity under the names the split-out collectors read (app.passport). */
    val informationDialog get() = informationDialogStateReadOnly
    val isConfirmEnabled get() = formValidState

    init {
        // The info dialog content is loaded once, when the view model is created, and not on each
        // view recreation.
        viewModelScope.launch { LoadPassportInfoDialogLambda(this@PassportFragmentVM).invoke() }
    }

    // --- Event Handling Section ---
    val paymentEvents = MutableSharedFlow<String?>()
    val paymentEventsReadOnly = paymentEvents.asSharedFlow()

    val errorEvents = MutableSharedFlow<String>()
    val errorEventsReadOnly = errorEvents.asSharedFlow()

    val navigationEvents = MutableSharedFlow<NavDirections>()
    val navigationEventsReadOnly = navigationEvents.asSharedFlow()


    /**
     * This reads the in-memory config, or the local copy, without suspending. A null title makes
     * the fragment fall back to its string resource.
     */
    fun getPassportTitle(): String? = config.getConfigFromMemoryOrLocal().configuration.coreServices.passport.title

    /** The service wage with thousands separators, for the wage inquiry sheet's title (PassportActionLambda). */
    fun getWageText(): String = config.getConfigFromMemoryOrLocal().configuration.coreServices.passport.config.wage.toString().getMoneyFormat()

    fun submitShayrad(
        model: ShayradSubmitRequestBody, usedBalances: ArrayList<String>
    ) {
        model.toString()
        viewModelScope.launch { SubmitPassportLambda(this@PassportFragmentVM, model, usedBalances).invoke() }
    }
}

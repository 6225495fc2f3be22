/*
 * Holds the form state and event streams for the driving negative score screen and starts its
 * network work. Three string StateFlows hold the national code, phone number and certificate
 * number, and isFormValid recomputes through a validation helper whenever any of them changes.
 * Submit, confirm and inquiry each launch a helper on the IO dispatcher inside viewModelScope, so
 * they are cancelled when the ViewModel is cleared. Message, navigation and toast SharedFlows
 * expose read-only views for the screen to collect.
 */
package com.telnorio.ewano.ui.fragments.car.driving_negative_score

import app.ui.coroutines.DrivingDialogInfoLoader
import app.ui.coroutines.FormValidationLambda
import app.ui.coroutines.SubmitNegativeScoreCollector
import app.ui.coroutines.ConfirmNegativeScoreCollector
import app.ui.coroutines.InquiryNegativeScoreCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.ConfirmNegativeScoreRequestBody
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.shairad.SubmitNegativeScoreRequestBody
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.negativeScore.NegativeScoreUseCase

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class DrivingNegativeScoreFragmentVM (
    val config: ConfigSharedUseCase,
    private val contentSharedUseCase: ContentSharedUseCase,
    val negativeScoreUseCase: NegativeScoreUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel(){

    /**
     * Starts empty, and because StateFlows always hold a value, isFormValid emits as soon as it is
     * collected.
     */
    val nationalCode = MutableStateFlow("")
    val phoneNumber = MutableStateFlow("")
    val certificateNumber = MutableStateFlow("")
    /**
     * Set by the fragment from the payment model before a resubmit, and empty otherwise.
     */
    var usedBalances: ArrayList<String> = ArrayList()
    val fieldState =  MutableStateFlow("")
    /**
     * Holds a default InformationDialogEntity until other content is written; dialogInfo is its
     * read-only view.
     */
    val dialogInfoState = MutableStateFlow(InformationDialogEntity())
    val contentUseCase get() = contentSharedUseCase
    val configUseCase get() = config

    val dialogInfo  = dialogInfoState.asStateFlow()

    /**
     * Returns null when the configuration has no title, in which case the fragment shows its
     * string resource instead.
     */
    fun getDrivingNegativeScoreTitle() : String?{
        return config.getConfigFromMemoryOrLocal().configuration.coreServices.drivingNegativeScore.title
    }

    /**
     * combine passes the values in argument order (national code, certificate number, phone
     * number), not in the order the fields are declared.
     */
    val isFormValid: Flow<Boolean> = combine(nationalCode, certificateNumber, phoneNumber, FormValidationLambda(this, 0))

    init {
        // Runs once per ViewModel instance, so the dialog content is not reloaded when the view is
        // recreated.
        viewModelScope.launch { DrivingDialogInfoLoader(this@DrivingNegativeScoreFragmentVM).load() }
    }

    /**
     * With no replay and no buffer, an event emitted while nothing collects is lost, and emit
     * suspends until every active collector has taken it.
     */
    val messageEvents = MutableSharedFlow<Any?>()
    val messageEventsReadOnly = messageEvents.asSharedFlow()

    val navigationEvents = MutableSharedFlow<Any>()
    val navigationEventsReadOnly = navigationEvents.asSharedFlow()

    val toastEvents = MutableSharedFlow<Any>()
    val toastEventsReadOnly = toastEvents.asSharedFlow()

    fun submitState(submitNegativeScoreRequestBody: SubmitNegativeScoreRequestBody) {
        // The collector object is passed directly as the coroutine block, unlike the other two
        // launches, which call collect inside a lambda.
        viewModelScope.launch(coroutineDispatchers.ioDispatchers(), block = SubmitNegativeScoreCollector(this, submitNegativeScoreRequestBody))
    }


    fun confirmNegativeScore(submitId: String, msisdn: String, body: ConfirmNegativeScoreRequestBody) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { ConfirmNegativeScoreCollector(this@DrivingNegativeScoreFragmentVM, submitId, msisdn, body).collect() }
    }

    fun getNegativeScoreReport(submitId: String, msisdn: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) { InquiryNegativeScoreCollector(this@DrivingNegativeScoreFragmentVM, submitId, msisdn).collect() }
    }
}

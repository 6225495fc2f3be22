package com.telnorio.ewano.ui.fragments.topup

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.extension.profile.toPhoneNumbersHistoryEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.core.data.source.entity.profile.TopUpHistoryEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeOperatorEntity
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeTypeEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.topUp.SubmitCardChargeRequest
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.profile.ProfileTopUpUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.core.domain.topUp.ChargeTypeUseCase
import com.telnorio.ewano.core.domain.topUp.ChargeUseCase
import com.telnorio.ewano.core.domain.topUp.PrefixUseCase
import util.pool.EntityComparator
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import app.topup.BuyChargeCollector
import app.topup.TopUpHistorySaver
import app.topup.CardBalanceValidationLambda
import app.topup.TopUpInfoDialogLookup

@HiltViewModel
class TopUpFragmentVM @Inject constructor(
    val contentSharedUseCase: ContentSharedUseCase,
    val chargeTypeUseCase: ChargeTypeUseCase,
    val generalUseCase: GeneralUseCase,
    val prefixUseCase: PrefixUseCase,
    val chargeUseCase: ChargeUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    val updateTopUpUseCase: ProfileTopUpUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    val tag = TopUpFragmentVM::class.simpleName
    var isLoading =false


    /**
     * The history list is changed in place, so the StateFlow value stays the same object and
     * collectors are not told of the change.
     */
    val topUpHistoryState = MutableStateFlow(arrayListOf<TopUpHistoryEntity>())
    var lastPhoneNumber: String = ""

    val infoDialogState = MutableStateFlow(InformationDialogEntity())
    val infoDialog = infoDialogState.asStateFlow()

    val eventChannel = MutableSharedFlow<Any?>()
    val events = eventChannel.asSharedFlow()

    /**
     * The dialog lookup coroutine starts first, and the history then loads on the calling thread
     * during construction.
     */
    init {
        viewModelScope.launch { TopUpInfoDialogLookup(this@TopUpFragmentVM).lookup() }
        loadTopUpHistory()
    }


    // Selection states
    val selectedOperator = MutableStateFlow("MCI")
    /** The selected operator, as the history entry builder reads it. */
    val operatorState get() = selectedOperator
    val prefixProvider get() = prefixUseCase
    val phoneNumberState = MutableStateFlow("")
    val chargeTypeState = MutableStateFlow("NORMAL")
    val amountState = MutableStateFlow("")
    val selectedCategory = MutableStateFlow("معمولی")
    val selectedOperatorIndex = MutableStateFlow(-1)
    val selectedTypeIndex = MutableStateFlow(0)
    val selectedChargeIndex = MutableStateFlow(-1)

    // UI state
    val isLoadingState = MutableStateFlow(false)
    val isButtonEnabled = MutableStateFlow(true)
    /** Whether the submit button is enabled (kind 4 of the screen's state collector). */
    val stateFlowA get() = isButtonEnabled
    /** The typed phone number (kind 6 of the screen's state collector). */
    val stateFlowQ get() = phoneNumberState
    /** The top-up history use case, under the name the history saver reads it by. */
    val profileTopUpUseCase: ProfileTopUpUseCase get() = updateTopUpUseCase
    var isAmountSelected = MutableStateFlow(false)
    // Set once a number is typed or picked from the history (ViewCallbackAdapter kind 19).
    val numberEntered = MutableStateFlow(false)
    /** Whether a number is entered (the rest of the screen's state collector: the operators offered depend on it). */
    val stateFlowZ get() = numberEntered
    /** The custom-amount flag (kind 5 of the screen's state collector selects the last, custom amount). */
    val stateFlowY get() = isAmountSelected

    /**
     * The combined flow only runs while it is collected. No value is computed ahead of time.
     */
    val uiState = combine(
        selectedOperator, phoneNumberState, chargeTypeState, amountState,
        CardBalanceValidationLambda(0))



    val submitEventChannel = MutableSharedFlow<Any?>()
    val submitEvents = submitEventChannel.asSharedFlow()
    val finishEventChannel = MutableSharedFlow<Any?>()
    val finishEvents = finishEventChannel.asSharedFlow()

    /** The charge purchase's answer and its failure (from submitEvents), and the history save after it (finishEvents), as the screen collects them. */
    val paymentResponse get() = submitEvents.map { (it as? com.telnorio.ewano.core.data.ResponseState.Success<*>)?.data }
    val paymentError get() = submitEvents.map { (it as? com.telnorio.ewano.core.data.ResponseState.Error<*>)?.localException }
    val gtMainPageResponse get() = finishEvents

     /**
      * The request body is changed in place: one leading zero is removed from the mobile number
      * before submission. For example, "09121234567" becomes "9121234567".
      */
     fun submitCardCharge(body: SubmitCardChargeRequest,  usedBalances: ArrayList<String>) {

            amountState.value = body.amount
            val correctedNumber = body.mobileNumber.let { number ->
                if (number.startsWith("0")) number.substring(1) else number
            }
            body.mobileNumber = correctedNumber

            // The purchase runs on the IO dispatcher inside viewModelScope, so it is cancelled
            // when the view model is cleared.
            viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
                BuyChargeCollector(this@TopUpFragmentVM, body, usedBalances).collect()
            }
    }

    /**
     * The history save after a confirmed charge (the result collector calls it as repository.setAccurateHistory):
     * the finish state goes out first, then the history is stored in the profile (TopUpHistorySaver).
     */
    val repository get() = this
    suspend fun setAccurateHistory(history: Map<String, Any?>) =
        kotlinx.coroutines.coroutineScope { TopUpHistorySaver(com.telnorio.ewano.core.data.ResponseState.Success(history), this@TopUpFragmentVM)(this) }

    /** The buy button goes on only when operator, number, charge type and amount are all set. */
    fun validation(): Boolean =
        listOf(selectedOperator, phoneNumberState, chargeTypeState, amountState)
            .all { it.value.isNotEmpty() }

    /**
     * The prefixes the number sheet accepts: each valid prefix marked allowed, and the postpaid ones
     * marked known but not allowed (a postpaid number cannot be charged).
     */
    fun getValidPrefixes(): List<Pair<String, Boolean>> {
        val postpaid = prefixUseCase.getPostpaidPrefixes(selectedOperator.value)
        return (prefixUseCase.getAllValidPrefixes(selectedOperator.value) - postpaid.toSet()).map { it to true } +
            postpaid.map { it to false }
    }

    /** The operators the screen offers, read as a property by the fragment. */
    val operatorTypes: List<ChargeOperatorEntity> get() = getOperatorTypesFor(this)

    fun getOperatorTypesFor(vm: TopUpFragmentVM): List<ChargeOperatorEntity> =
        vm.chargeTypeUseCase.getOperatorTypes(
            true,
            vm.phoneNumberState.value.isNotEmpty()
        )

    /**
     * An empty result leaves the current operator and index unchanged.
     */
    fun detectOperator(phoneNumber: String): String {
        val detected: String = prefixUseCase.operatorDetector(phoneNumber)
        if (detected.isNotEmpty()) {
            selectedOperator.value = detected

            // If no operator type matches, indexOf(null) gives -1, the same value used for
            // "nothing selected".
            val operator = getOperatorTypesFor(this).firstOrNull { it.mno == selectedOperator.value }
            selectedOperatorIndex.value =
                getOperatorTypesFor(this).indexOf(operator)
        }
        return detected
    }


    /**
     * When no operator is selected, one is detected from the current phone number. A successful
     * detection also updates selectedOperator and its index.
     */
    fun loadChargeTypes(isExchange: Boolean): List<ChargeTypeEntity> {

        return if (selectedOperator.value.isNotEmpty()) {

            chargeTypeUseCase.getChargeTypes(
                selectedOperator.value,
                isExchange,
                phoneNumberState.value.isNotEmpty()
            )

        } else {

            chargeTypeUseCase.getChargeTypes(
                detectOperator(phoneNumberState.value), isExchange,
                phoneNumberState.value.isNotEmpty()
            )
        }
    }

    fun loadTopUpHistory(): List<PhoneNumbersHistoryEntity> {

        // On first load every history entry is added. The sorted list of the first four is worked
        // through but its prefix matches are not kept.
        if (topUpHistoryState.value.isEmpty()) {
            val sortedList = generalUseCase.getTopUpHistory().sortedWith(EntityComparator(20)).take(4)
            sortedList.forEach { entity ->
                // Get prefixes for this operator
                val validPrefixes = prefixUseCase.getAllValidPrefixes(entity.mno)
                val matchedPrefix = validPrefixes.firstOrNull { prefix ->
                    entity.msisdn.startsWith(prefix)
                }

            }
            topUpHistoryState.value.addAll(generalUseCase.getTopUpHistory())
        } else {
            // On later loads the list is emptied in place, then refilled only with entries whose
            // msisdn starts with one of the valid prefixes of that entry's operator.
            topUpHistoryState.value.removeAll(topUpHistoryState.value)
            val filteredList = generalUseCase.getTopUpHistory().filter { entity ->
                val validPrefixes = prefixUseCase.getAllValidPrefixes(entity.mno)
                // Filter based on prefixes that entity.msisdn starts with
                val matchedPrefix = validPrefixes.firstOrNull { prefix ->
                    entity.msisdn.startsWith(prefix)
                } != null
                matchedPrefix
            }
            // Update topUpHistoryState with the filtered list
            topUpHistoryState.value.addAll(filteredList)
        }

        return topUpHistoryState.value.toPhoneNumbersHistoryEntity()
    }

}

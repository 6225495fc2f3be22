package com.telnorio.ewano.ui.fragments.charity

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.charity.CardSelectionEmpty
import app.charity.CardSelectionNone
import app.charity.CharityCategoryLoader
import app.charity.FetchOperatorCoroutine
import app.charity.ParticipateCollector
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.charity.CharityConfigModel
import com.telnorio.ewano.core.data.source.entity.charity.CharityCitiesLocalModel
import com.telnorio.ewano.core.data.source.remote.apiModel.charity.CharityParticipateReq
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.charity.CharityUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class CharityPDPFragmentVM @Inject constructor(
    private val charityUseCase: CharityUseCase,
    private val configSharedUseCase: ConfigSharedUseCase,
    private val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    val searchQuery = MutableStateFlow("")
    var selectedCityPair: Pair<Int, Int> = 0 to 0
    /** The picked amount and the (previous, current) positions of the amount list. */
    var amount: String = ""
    var selectedPositions: Pair<Int, Int> = 0 to 0
    private val cityEvents = MutableSharedFlow<Int>()
    private val tag = CharityPDPFragmentVM::class.java.simpleName

    /**
     * The config is fetched on the IO dispatcher once per view model. Its result is not stored
     * here.
     */
    init {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            configSharedUseCase.getConfigFromMemoryOrLocal()
        }
    }

    private var selectedId: String = ""
    /**
     * Intention starts as None, so it never blocks uiState. The other three start Empty and block
     * until they are set.
     */
    val intentionState = MutableStateFlow<Any>(CardSelectionNone(null))
    val stateState = MutableStateFlow<Any>(CardSelectionEmpty(null))
    val cityState = MutableStateFlow<Any>(CardSelectionEmpty(null))
    val loadingState = MutableStateFlow<Any>(CardSelectionEmpty(null))

    /**
     * These have no replay, so events emitted while the view is not collecting are dropped.
     */
    private val paymentEvents = MutableSharedFlow<Any>()
    val paymentFlow = paymentEvents.asSharedFlow()
    private val navigationEvents = MutableSharedFlow<Any>()
    val navigationFlow = navigationEvents.asSharedFlow()
    private val errorEvents = MutableSharedFlow<String>()
    val errorFlow = errorEvents.asSharedFlow()

    /**
     * StateFlows always hold a value, so this emits at once and again whenever any of the four
     * inputs changes.
     */
    val uiState = combine(
        intentionState,
        stateState,
        cityState,
        loadingState
    ) { intentionResult, stateResult, cityResult, loadingResult ->
        // Ready once none of the selections is still empty
        intentionResult !is CardSelectionEmpty &&
            stateResult !is CardSelectionEmpty &&
            cityResult !is CardSelectionEmpty &&
            loadingResult !is CardSelectionEmpty
    }

    fun loadCharity(id: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            // selectedId is set before the fetch. The fetched categories go to the screen through
            // intentionsResponse.
            selectedId = id
            CharityCategoryLoader(this@CharityPDPFragmentVM, id)
            // The amount choices and limits (the charity config) load with the charity.
            app.charity.loadCharityStepAmounts(this@CharityPDPFragmentVM)
        }
    }

    fun buildParticipateReq(): CharityParticipateReq {
        var amount: String = ""
        var intentionId: String? = null
        var stateId: String? = null
        var cityId: String? = null
        // The state flows deliver their current value at once, so the fields are set before returning
        amount = searchQuery.value
        intentionId = (intentionState.value as? CharityCitiesLocalModel)?.id
        stateId = (stateState.value as? CharityCitiesLocalModel)?.id
        cityState.value.let {
            cityId = (it as? CharityCitiesLocalModel)?.id ?: (it as? app.charity.CardSelectionItem)?.data
        }

        // Any selection still holding a CardSelection placeholder gives a null id. An amount that
        // is not a number maps to 0.
        return CharityParticipateReq(amount.toIntOrNull() ?: 0, intentionId, stateId, cityId)
    }

    /**
     * usedBalances is empty when called from the pay button, and filled when resuming after a
     * successful payment.
     */
    fun submitParticipation(
        usedBalances: ArrayList<String>,
        id: String,
        participateReq: CharityParticipateReq
    ) {
        Log.d(
            tag,
            "submitParticipation: $usedBalances"
        )
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            ParticipateCollector(
                this@CharityPDPFragmentVM,
                id,
                participateReq,
                usedBalances
            )
        }
    }



    /**
     * Sends the participation paid with [usedBalances] once the payment screen confirms (the payment
     * result listener's call; the request is the one built when the pay button was tapped).
     */
    fun participate(usedBalances: ArrayList<String>, id: String, participateReq: CharityParticipateReq?) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            charityUseCase.participate(id, participateReq, usedBalances)
                .collect(FetchOperatorCoroutine(this@CharityPDPFragmentVM, 2))
        }
    }

    /** The charity use case, under the names the split-out loaders read it by. */
    val b: CharityUseCase
        get() = charityUseCase
    val repository: CharityUseCase
        get() = charityUseCase
    val h: String
        get() = tag

    /** Category (intentions) results, participate results and the amount config, for the screen. */
    val n = MutableSharedFlow<ResponseState<*>>()
    val intentionsResponse = n.asSharedFlow()
    val q = MutableSharedFlow<ResponseState<*>>()
    val secondaryFlow = q.asSharedFlow()
    val configFlow = MutableSharedFlow<CharityConfigModel>()
    val tertiaryFlow = configFlow.asSharedFlow()

    /** The selections under the names the split-out listeners use: category, city and region. */
    val selectedCategory: MutableStateFlow<Any>
        get() = intentionState
    val selectionState: MutableStateFlow<Any>
        get() = intentionState
    val selectedCity: MutableStateFlow<Any>
        get() = cityState
    val selectedRegion: MutableStateFlow<Any>
        get() = loadingState
    var cityTitle: String = ""
    /** The picked province (stateState holds it once the provinces sheet reports a pick; read only after one). */
    @Suppress("UNCHECKED_CAST")
    val selectedProvince: StateFlow<CharityCitiesLocalModel>
        get() = stateState as StateFlow<CharityCitiesLocalModel>
    /** The amount selection (SwitchObserver kind 1): the one selection the split-out listeners do not set. */
    val amountState: MutableStateFlow<Any>
        get() = stateState

    /** Keeps the typed amount digits for the participate request (buildParticipateReq reads searchQuery). */
    fun getNumberValue(value: String) {
        viewModelScope.launch { app.charity.setCharityPdpValue(this@CharityPDPFragmentVM, value) }
    }

    /** Whether the pay button is enabled. */
    val pdpFlow = uiState
}

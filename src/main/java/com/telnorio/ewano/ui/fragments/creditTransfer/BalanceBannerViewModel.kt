package com.telnorio.ewano.ui.fragments.creditTransfer

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.credit.CreditUseCase
import com.telnorio.ewano.core.domain.credit.close.PrileRaUseCase
import com.telnorio.ewano.core.domain.organization_credit.BriviVelUseCase
import com.telnorio.ewano.core.domain.support.SupportUseCase
import com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase
import dagger.hilt.android.EntryPointAccessors
import app.di.AppComponent
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import app.creditTransfer.BriviVelUrlLambda
import app.creditTransfer.PrileRaEntranceLambda
import app.creditTransfer.RefreshBalanceCoroutine

class BalanceBannerViewModel @Inject constructor(
    val supportUseCase: SupportUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val briviVelUseCase: BriviVelUseCase,
    @JvmField val coroutineDispatchers: CoroutineDispatchers,
    val thirdPartyUseCase: ThirdPartyUseCase,
    private val creditUseCase: CreditUseCase,
    val prileRaUseCase: PrileRaUseCase,
) : ViewModel() {

    val isBalanceVisible = MutableStateFlow(true)
    val isBalanceHidden = MutableStateFlow(false)
    /**
     * Set by the fragment from its deep-link arguments and cleared once consumed; nothing in this
     * class sets them.
     */
    var pendingNote: String? = null
    var pendingAmount: String? = null

    /**
     * With replay = 1 the last refresh signal is replayed to each new collector, so a banner that
     * subscribes after refresh() still reacts once.
     */
    private val _events = MutableSharedFlow<Any>(replay = 1)
    val events = _events.asSharedFlow()

    /** The events source under the name app.creditTransfer.EmitResponseStateLambda emits into. */
    val mutableEvents: MutableSharedFlow<Any> get() = _events

    private val _dialogEvents = MutableSharedFlow<Any>()
    val dialogEvents: SharedFlow<Any> = _dialogEvents.asSharedFlow()

    private val _navEvents = MutableSharedFlow<Any>()
    val navEvents: SharedFlow<Any> = _navEvents.asSharedFlow()

    /** The sources app.creditTransfer.BalanceBannerCollector2 emits into (0: close-credit entrance, 2: token redirect). */
    @JvmField val mutableDialogEvents: MutableSharedFlow<Any> = _dialogEvents
    @JvmField val mutableNavEvents: MutableSharedFlow<Any> = _navEvents

    /** Close-credit entrance results, read by BalanceBannerStateObserver kind 2. */
    val bannerState: SharedFlow<Any> get() = dialogEvents

    /** The support settings under the name BalanceBannerCallbacks reads (supportTell). */
    val config: SupportUseCase get() = supportUseCase

    /** Fetches the organisation credit URL; the result goes to events (BalanceBannerStateObserver 0). */
    fun getBriviVelUrl() {
        viewModelScope.launch { BriviVelUrlLambda(this@BalanceBannerViewModel)(this) }
    }

    /** Asks the close-credit entrance for the account; the result goes to bannerState. */
    fun prileRaEntrance(creditAccountId: String) {
        viewModelScope.launch { PrileRaEntranceLambda(this@BalanceBannerViewModel, creditAccountId)(this) }
    }

    /** True while a banner service request runs (the screen shows its loading overlay). */
    val loadingSaveContent = MutableStateFlow<Boolean?>(null)
    /** Close-credit entrance results and third-party token results, as the screen collects them. */
    val prileRaResult: SharedFlow<Any> get() = bannerState
    val entranceCreditResult: SharedFlow<Any> get() = navEvents
    /** True each time a dialog event opens a sheet over the banner. */
    val showSheet: Flow<Boolean> get() = dialogEvents.map { true }

    /**
     * The banner's service for a balance type: the organisation credit URL for ORG, otherwise a
     * third-party token for the credit page (navEvents).
     */
    fun balanceTBreferralService(type: String) {
        viewModelScope.launch {
            loadingSaveContent.value = true
            if (type == "ORG") BriviVelUrlLambda(this@BalanceBannerViewModel)(this) else RefreshBalanceCoroutine(this@BalanceBannerViewModel).run()
            loadingSaveContent.value = false
        }
    }

    fun isDarkMode(context: Context): Boolean {
        val appComponent = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        val themeUseCase = appComponent.themeConfigUseCase
        // Only MODE_NIGHT_YES counts as dark; follow-system, auto-battery or any other code
        // returns false even when the system is dark.
        return when (themeUseCase.getThemeCode()) {
            AppCompatDelegate.MODE_NIGHT_YES -> true
            else                             -> false
        }
    }

    /**
     * Each call emits Unit on events; collectors treat it as a bare signal with no payload.
     */
    fun refresh() {
        viewModelScope.launch {
            _events.emit(Unit)
        }
    }
}

package com.telnorio.ewano.ui.fragments.campaign_score

import androidx.lifecycle.ViewModel
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import com.telnorio.ewano.core.data.ResponseState

@HiltViewModel
class CampaignBalanceBannerVM @Inject constructor(
    val walletBalanceUseCase: WalletBalanceUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase
) : ViewModel() {

    private val tag = CampaignBalanceBannerVM::class.simpleName

    /**
     * Survives view recreation so the entry animation is not replayed.
     */
    val isAnimated = MutableStateFlow(false)
    /**
     * Starts true so the first onResume skips restyling; the fragment sets it false afterwards.
     */
    val isVisible = MutableStateFlow(true)

    /**
     * Has no replay or buffer, so an emission with no active collector suspends the emitter and is
     * not replayed later.
     */
    val mutableEventFlow = MutableSharedFlow<ResponseState<*>>()
    val eventFlow = mutableEventFlow.asSharedFlow()
    /** The FAQ category responses the banner's split-out collector forwards, as events. */
    val _faqCategories get() = mutableEventFlow

    /**
     * Each emission shows the loading overlay until the next event arrives on eventFlow.
     */
    val refreshSignal = MutableSharedFlow<Unit>()

    /** True is emitted when the data banner is to be shown (a second after the view starts). */
    val showDataBannerFlow = MutableSharedFlow<Boolean>()

    /** True is emitted when the voice banner is to be shown, just after the data banner. */
    val showVoiceBannerFlow = MutableSharedFlow<Boolean>()
}

package com.telnorio.ewano.ui.fragments.profile

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.LocalConfigNewVersionUseCase
import com.telnorio.ewano.core.domain.banner.BannerUseCase
import com.telnorio.ewano.core.domain.device.DeviceUseCase
import com.telnorio.ewano.core.domain.direct_debit.DirectDebitStatusUseCase
import com.telnorio.ewano.core.domain.direct_debit.PrepareItemEntityForMenuUseCase
import com.telnorio.ewano.core.domain.general.GeneralUseCase
import com.telnorio.ewano.core.domain.profile.GetProfileFromRemoteUseCase
import com.telnorio.ewano.core.domain.profile.ProfileDataCheckUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import com.telnorio.ewano.core.domain.setting.SavePasswordUseCase
import com.telnorio.ewano.core.domain.support.SupportUseCase
import com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import app.ui.dialog.DateUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

@HiltViewModel
class ProfileFragmentVM @Inject constructor(
    private val deviceUseCase: DeviceUseCase,
    val generalUseCase: GeneralUseCase,
    val profileFromRemoteUseCase: GetProfileFromRemoteUseCase,
    val profileDataCheckUseCase: ProfileDataCheckUseCase,
    val profileUpdateUseCase: ProfileUpdateUseCase,
    private val passwordUseCase: SavePasswordUseCase,
    private val localConfigNewVersionUseCase: LocalConfigNewVersionUseCase,
    private val walletBalanceInMemoryOrLocalOrRemoteUseCase: WalletBalanceInMemoryOrLocalOrRemoteUseCase,
    private val walletBalanceUseCase: WalletBalanceUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val configSharedUseCase: ConfigSharedUseCase,
    val thirdPartyUseCase: ThirdPartyUseCase,
    private val bannerUseCase: BannerUseCase,

    private val directDebitProvider: PrepareItemEntityForMenuUseCase,
    val directDebitStatusUseCase: DirectDebitStatusUseCase,
    private val supportUseCase: SupportUseCase
) : ViewModel() {
    var savedState: Parcelable? = null
    val tag = this::class.java.simpleName
    var pendingMessage: String? = null
    val profileEntity = ProfileEntity()

    /**
     * No replay: events emitted while no collector is active are not kept for later collectors.
     */
    private val _eventFlow = MutableSharedFlow<ProfileEvent>()
    val eventFlow = _eventFlow.asSharedFlow()

    private val _messageFlow = MutableSharedFlow<String>()
    val messageFlow = _messageFlow.asSharedFlow()

    /**
     * Replay of one lets a collector that subscribes after an emit, such as a view recreated on
     * rotation, still receive the latest navigation target; null is an allowed value.
     */
    private val _navigationFlow = MutableSharedFlow<String?>(replay = 1)
    val navigationFlow = _navigationFlow.asSharedFlow()

    val isLoadingState = MutableStateFlow(false)

    private val _isRefreshingState = MutableStateFlow(false)

    /**
     * These start true, so combinedState stays false until a real value arrives.
     */
    private val _isPasswordSetState = MutableStateFlow(true)
    private val _isProfileCompleteState = MutableStateFlow(true)
    private val _isWalletVisibleState = MutableStateFlow(true)
    val isPasswordSetState = _isPasswordSetState.asStateFlow()
    val isProfileCompleteState = _isProfileCompleteState.asStateFlow()

    /**
     * True only when all four conditions hold together: no password set, not refreshing, wallet
     * hidden and profile incomplete. Each flag starts so the result is false until a source
     * changes it.
     */
    val combinedState = combine(
        _isRefreshingState,
        _isPasswordSetState,
        _isProfileCompleteState,
        _isWalletVisibleState
    ) { isRefreshing, isPasswordSet, isProfileComplete, isWalletVisible ->
        isPasswordSet.not()
            && !isRefreshing
            && !isWalletVisible
            && isProfileComplete.not()
    }



    private val _dialogFlow = MutableSharedFlow<DialogEvent>()
    val dialogFlow = _dialogFlow.asSharedFlow()

    /**
     * Read once at construction; falls back to false when the stored server version gives no
     * value, and does not update later.
     */
    val isNewVersionAvailable = DateUtils.orDefault(
        localConfigNewVersionUseCase.getCurrentVersionOfServer(),
        false
    )


    private val _toastFlow = MutableSharedFlow<String>()
    val toastFlow = _toastFlow.asSharedFlow()


    private val _refreshFlow = MutableSharedFlow<Boolean>()
    val refreshFlow = _refreshFlow.asSharedFlow()
    /**
     * Runs in viewModelScope, so the request is cancelled when this ViewModel is cleared.
     */
    fun loadProfile() {
        viewModelScope.launch {
            profileFromRemoteUseCase.getProfile(profileEntity)
        }
    }
}

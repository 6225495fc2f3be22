package com.telnorio.ewano.ui.fragments.bottom_navigation.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexEntity
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.appConfig.ContentSharedUseCase
import com.telnorio.ewano.core.domain.banner.BannerUseCase
import com.telnorio.ewano.core.domain.credit.close.PrileRaDeepLinkProcessorUseCase
import com.telnorio.ewano.core.domain.dark_mode.ThemeConfigUseCase
import com.telnorio.ewano.core.domain.ipgCallback.IpgCallbackUseCase
import com.telnorio.ewano.core.domain.pagename.PageNameUseCase
import com.telnorio.ewano.core.domain.galnoDex.GalnoDexUseCase
import com.telnorio.ewano.core.domain.voucher.VoucherUseCase
import com.telnorio.ewano.core.domain.wallet.HomeHostWalletBalanceAggregatorUseCase
import com.telnorio.ewano.core.domain.wallet.PaymentModelUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import home.navigation.HomeHostUiState
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.BannerEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageEntity

@HiltViewModel
class HomeHostFragmentVM @Inject constructor(
    val configSharedUseCase: ConfigSharedUseCase,
    val walletBalanceUseCase: WalletBalanceUseCase,
    val paymentModelUseCase: PaymentModelUseCase,
    val galnoDexUseCase: GalnoDexUseCase,
    val voucherUseCase: VoucherUseCase,
    val ipgCallbackUseCase: IpgCallbackUseCase,
    private val contentSharedUseCase: ContentSharedUseCase,
    val bannerUseCase: BannerUseCase,
    val pageNameUseCase: PageNameUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    private val homeHostWalletBalanceAggregatorUseCase: HomeHostWalletBalanceAggregatorUseCase,
    val themeConfigUseCase: ThemeConfigUseCase,
    val prileRaUseCase: PrileRaDeepLinkProcessorUseCase
) : ViewModel() {

    var pageList: List<HomePageEntity> = emptyList()
    val logTag = HomeHostFragmentVM::class.java.simpleName
    private val eventChannel = MutableLiveData(HomeHostUiState.Initial)

    private val _isLoading = MutableStateFlow(false)
    private val _ipgEvents = MutableSharedFlow<HomeHostUiState>(replay = 1)
    private val _errorEvents = MutableSharedFlow<String>(replay = 1)
    private val _navigationEvents = MutableSharedFlow<HomeHostUiState>(replay = 1)
    private val _homeEvents = MutableSharedFlow<HomeHostUiState>()
    val homeEvents = _homeEvents.asSharedFlow()

    var walletList: List<WalletBalanceGroupEntity> = emptyList()

    /**
     * Both jobs start in init and collect until the view model scope is cancelled.
     */
    lateinit var balanceJob: Deferred<Unit>
    lateinit var creditJob: Deferred<Unit>

    init {
        // Runs on the default dispatcher; every emission caches the balance and replays it to new
        // collectors through balanceFlow.
        balanceJob = viewModelScope.async(coroutineDispatchers.defaultDispatchers()) {
            homeHostWalletBalanceAggregatorUseCase().collect {
                walletBalance = it
                _balanceState.emit(it)
            }
        }
        creditJob = viewModelScope.async(coroutineDispatchers.defaultDispatchers()) {
            walletBalanceUseCase.getCredit().collect {
                credit = it
            }
        }
        viewModelScope.launch(coroutineDispatchers.defaultDispatchers()) {
            configuration = configSharedUseCase.getConfigFromMemoryOrLocal()
        }
    }

    /**
     * Read once at construction; balancesHidden starts from this value.
     */
    private val balancesHiderMode = themeConfigUseCase.getBalancesHiderMode()


    var configuration: NewConfigurationEntity? = null
    var credit: CreditEntity? = null
    var walletBalance: WalletBalanceEntity? = null

    var cachedServices : List<WalletServiceEntity>? = null
    var cachedTags : List<WalletPosComponentEntity>? = null

    override fun onCleared() {
        // Pushes a Reset state to the live data when the view model is destroyed.
        eventChannel.k(HomeHostUiState.Reset)
    }

    fun getHomeWalletTags() = run {
        logDebug(logTag, configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.walletTags.home)
        configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.walletTags.home
    }

    fun findInformationDialogByCategory(code: String) =
        contentSharedUseCase.getContentFromLocal().informationDialogEntities?.find { it.serviceCategory == code }

    /**
     * Falls back to an empty InformationDialogEntity when no dialog matches, so callers never get
     * null.
     */
    fun findInformationDialogByType(type: String) =
        contentSharedUseCase.getContentFromLocal().informationDialogEntities?.find {
            it.type == type.orEmpty()
        } ?: InformationDialogEntity()

    fun getIpgCallback(): IpgCallBackModel? = run {
        logDebug(logTag, ipgCallbackUseCase.getIpgCallback().toString())
        ipgCallbackUseCase.getIpgCallback()
    }

    /**
     * forceUpdate = true; each call starts another collector in parallel with the one from init,
     * both writing the same balance.
     */
    fun refreshBalances() {
        viewModelScope.launch(coroutineDispatchers.defaultDispatchers()) {
            homeHostWalletBalanceAggregatorUseCase(forceUpdate = true).collect {
                walletBalance = it
                _balanceState.emit(it)
            }
        }
    }


    /**
     * replay = 1 so a collector that arrives late still receives the last balance.
     */
    private val _balanceState = MutableSharedFlow<WalletBalanceEntity>(replay = 1)
    val balanceFlow = _balanceState.asSharedFlow()
    private val _hiderState = MutableSharedFlow<HomeHostUiState>()
    val hiderFlow = _hiderState.asSharedFlow()
    /**
     * Holds the QR code while extraction is pending; emptied only on success, so after an error it
     * keeps the last code.
     */
    var pendingQrCode: String = ""

    // Third Party QR Payment Process EVENTS
    var galnoDex = GalnoDexEntity()
    private val _dialogEvents = MutableSharedFlow<InformationDialogEntity>()
    val dialogFlow = _dialogEvents.asSharedFlow()
    private val _voucherEvents = MutableSharedFlow<List<WalletVoucher>?>()
    val voucherFlow = _voucherEvents.asSharedFlow()
    private val _bannerEvents = MutableSharedFlow<List<BannerEntity>?>()
    val bannerFlow = _bannerEvents.asSharedFlow()
    private val _profileEvents = MutableSharedFlow<HomeHostUiState>(replay = 1)
    val profileFlow = _profileEvents.asSharedFlow()
    val selectedCard = MutableStateFlow<BankCardEntity?>(null)
    val selectedAccount = MutableStateFlow<AccountEntity?>(null)

    private val _themeState = MutableSharedFlow<ReadableWritableEntity>(replay = 1)
    val themeFlow = _themeState.asSharedFlow()

    val balancesHidden = MutableStateFlow(balancesHiderMode)

    /**
     * collectLatest cancels handling of an earlier result when a newer one arrives from the same
     * extraction.
     */
    fun processQrCode(qrcode: String, balances: ArrayList<WalletServiceEntity>) {
        pendingQrCode = qrcode
        viewModelScope.launch {
            galnoDexUseCase.extractQrData(qrcode, balances).collectLatest {
                when (it) {
                    is Resource.Success -> {
                        pendingQrCode = ""
                        galnoDex = it.value
                        // With no pending credit deep links the payment request goes out;
                        // otherwise the information dialog for the QR's dialog type is shown
                        // instead.
                        when (prileRaUseCase.getCountOfCreditDeeplinks()) {
                            0 -> _ipgEvents.emit(HomeHostUiState.GalnoDexRequest(galnoDex))
                            else -> _dialogEvents.emit(
                                findInformationDialogByType(it.value.informationDialogModelType.orEmpty())
                            )
                        }
                    }
                    is Resource.Error -> _errorEvents.emit(it.error?.detail.orEmpty())
                    is Resource.Loading -> _navigationEvents.emit(HomeHostUiState.Loading)
                }
            }
        }
    }


}

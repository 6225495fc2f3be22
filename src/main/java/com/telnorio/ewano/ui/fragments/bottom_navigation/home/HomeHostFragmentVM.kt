package com.telnorio.ewano.ui.fragments.bottom_navigation.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexEntity
import com.telnorio.ewano.core.data.source.entity.account.CreditEntity
import com.telnorio.ewano.core.data.source.entity.account.WalletBalanceEntity
import com.telnorio.ewano.core.data.source.entity.config.Home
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
import home.navigation.HomeHostVmCollector
import home.navigation.collectCachedBanners
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.HomePageShortcutEntity
import com.telnorio.ewano.core.data.source.entity.config.HomePageValuePropositionEntity
import com.telnorio.ewano.core.data.source.entity.config.WebViewServicesEntity
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import android.util.Log
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import com.telnorio.ewano.core.data.source.entity.pagename.PageNameEntity
import home.navigation.HomeHostConfigLoader
import home.navigation.loadShortcuts
import home.navigation.loadValuePropositions
import home.navigation.applyBalancesHiderMode
import home.navigation.loadGalnoDex
import home.navigation.payGalnoDex
import home.navigation.loadGiftCardDetail
import home.navigation.lookupPageName
import android.net.Uri
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.entity.config.BannerEntity
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity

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
    val walletBalanceAggregatorUseCase: HomeHostWalletBalanceAggregatorUseCase,
    val themeConfigUseCase: ThemeConfigUseCase,
    val prileRaUseCase: PrileRaDeepLinkProcessorUseCase
) : ViewModel() {

    var pageList: List<HomeBannerEntity> = emptyList()
    val logTag = HomeHostFragmentVM::class.java.simpleName
    private val eventChannel = MutableLiveData<HomeHostUiState>(HomeHostUiState.Initial)

    private val _isLoading = MutableStateFlow(false)
    /** Whether the home screen is loading (the banner auto-scroll skips its ticks meanwhile). */
    val isLoading: kotlinx.coroutines.flow.StateFlow<Boolean> get() = _isLoading
    private val _ipgEvents = MutableSharedFlow<HomeHostUiState>(replay = 1)
    private val _errorEvents = MutableSharedFlow<String>(replay = 1)
    private val _navigationEvents = MutableSharedFlow<HomeHostUiState>(replay = 1)
    private val _homeEvents = MutableSharedFlow<HomeHostUiState>()
    val homeEvents = _homeEvents.asSharedFlow()

    var walletList: List<HomeBalanceEntity> = emptyList()

    /**
     * Both jobs start in init and collect until the view model scope is cancelled.
     */
    lateinit var balanceJob: Deferred<Unit>
    lateinit var creditJob: Deferred<Unit>

    var configuration: NewConfigurationEntity? = null
    var credit: CreditEntity? = null
    var walletBalance: WalletBalanceEntity? = null

    /**
     * replay = 1 so a collector that arrives late still receives the last balance.
     */
    val balanceState = MutableSharedFlow<List<HomeBalanceEntity>>(replay = 1)
    val balanceFlow = balanceState.asSharedFlow()

    init {
        // Runs on the default dispatcher; every emission caches the balance and replays it to new
        // collectors through balanceFlow.
        balanceJob = viewModelScope.async(coroutineDispatchers.defaultDispatchers()) {
            walletBalanceAggregatorUseCase.getBalanceCards().collect(HomeHostVmCollector(this@HomeHostFragmentVM, 5))
        }
        creditJob = viewModelScope.async(coroutineDispatchers.defaultDispatchers()) {
            walletBalanceUseCase.getCredit().collect {
                credit = (it as ResponseState<*>).data as CreditEntity?
            }
        }
        viewModelScope.launch(coroutineDispatchers.defaultDispatchers()) {
            configuration = configSharedUseCase.getConfigFromMemoryOrLocal().configuration
        }
    }

    /**
     * Read once at construction; balancesHidden starts from this value.
     */
    private val balancesHiderMode = themeConfigUseCase.getBalancesHiderMode()


    var cachedServices : List<HomePageShortcutEntity>? = null
    var cachedTags : List<HomePageValuePropositionEntity>? = null

    override fun onCleared() {
        // Pushes a Reset state to the live data when the view model is destroyed.
        eventChannel.postValue(HomeHostUiState.Reset)
    }

    fun getHomeWalletTags() = run {
        Log.d(logTag, configSharedUseCase.getConfigFromMemoryOrLocal().configuration.basic.walletTags.home.toString())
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
            it.serviceCategory == type.orEmpty()
        } ?: InformationDialogEntity()

    fun getIpgCallback(): IpgCallBackModel? = run {
        Log.d(logTag, ipgCallbackUseCase.getIpgCallback().toString())
        ipgCallbackUseCase.getIpgCallback()
    }

    /**
     * forceUpdate = true; each call cancels the running balance collector and starts a new one
     * in its place.
     */
    fun refreshBalances() {
        balanceJob.cancel()
        balanceJob = viewModelScope.async(coroutineDispatchers.defaultDispatchers()) {
            walletBalanceAggregatorUseCase.getBalanceCards().collect(HomeHostVmCollector(this@HomeHostFragmentVM, 5))
        }
    }

    // replay = 1: the banners reach a view that starts after they loaded (or comes back to the tab).
    val hiderState = MutableSharedFlow<List<HomeBannerEntity>>(replay = 1)
    val hiderFlow = hiderState.asSharedFlow()

    init {
        // The home banners (fetched at login, or now) reach the banner list through hiderState.
        viewModelScope.launch(coroutineDispatchers.defaultDispatchers()) { collectCachedBanners(this@HomeHostFragmentVM) }
    }
    /** The scanned third-party QR code, which its payment request is built from. */
    var pendingQrCode: String = ""

    // Third Party QR Payment Process EVENTS
    var galnoDex = GalnoDexEntity()
    private val _dialogEvents = MutableSharedFlow<InformationDialogEntity>()
    val dialogFlow = _dialogEvents.asSharedFlow()
    val voucherEvents = MutableSharedFlow<ResponseState<*>>()
    val voucherFlow = voucherEvents.asSharedFlow()
    private val _bannerEvents = MutableSharedFlow<List<BannerEntity>?>()
    val bannerFlow = _bannerEvents.asSharedFlow()
    private val _profileEvents = MutableSharedFlow<HomeHostUiState>(replay = 1)
    val profileFlow = _profileEvents.asSharedFlow()
    /** Whether the banner list is being dragged or settling (ScrollListener 5 sets it). */
    val scrollingFlow = MutableStateFlow(false)
    val selectedCard = MutableStateFlow<BankCardEntity?>(null)
    val selectedAccount = MutableStateFlow<String?>(null)

    val themeState = MutableSharedFlow<WebViewServicesEntity>(replay = 1)
    val themeFlow = themeState.asSharedFlow()
    /** The toolbar theme under the name HomeHostStopLoadingCollector reads it by. */
    val StopLoading: SharedFlow<WebViewServicesEntity> get() = themeFlow
    /** The balance hider flag under the name HomeHostVisibilityCollector reads it by. */
    val visibilityState: MutableStateFlow<Boolean> get() = balancesHidden

    val balancesHidden = MutableStateFlow(balancesHiderMode)

    /**
     * Pays the third-party order of [qrcode] with the [balances] chosen on the payment screen (submit, then confirm);
     * the result reaches cachedPaymentResult, whose collector opens the invoice.
     */
    fun processQrCode(qrcode: String, balances: ArrayList<String>) {
        pendingQrCode = qrcode
        viewModelScope.launch {
            payGalnoDex(this@HomeHostFragmentVM, qrcode, balances)
        }
    }



    // Streams the home bodies (home.navigation) emit into; HomeHostVmCollector picks one by its id.
    val navigationEvents = MutableSharedFlow<NewConfigurationEntity>(replay = 1)
    val dialogEvents = MutableSharedFlow<ResponseState<*>>()
    val creditEvents = MutableSharedFlow<ResponseState<*>>()
    val creditFlow = creditEvents.asSharedFlow()
    val walletEvents = MutableSharedFlow<ResponseState<*>>()
    val responseEvents = MutableSharedFlow<ResponseState<*>>()
    /** The third-party QR payment results (GalnoDexPaymentCollector) under the name HomeHostStateCollector reads. */
    val cachedPaymentResult: MutableSharedFlow<ResponseState<*>> get() = responseEvents
    val ipgEvents = MutableSharedFlow<List<HomePageValuePropositionEntity>>(replay = 1)
    /** The value propositions ValuePropositionsLoader emits, under the name HomeStateFlowCollector reads. */
    val stateFlow: MutableSharedFlow<List<HomePageValuePropositionEntity>> get() = ipgEvents
    val errorEvents = MutableSharedFlow<List<HomePageShortcutEntity>>(replay = 1)
    val pageNameFlow = MutableSharedFlow<ResponseState<PageNameEntity>?>()
    /** The looked-up page states under the name the home bodies collect them by (HomeStateCollectingLambda). */
    val pageStateHolder get() = pageNameFlow

    // Runs once the configuration is stored (HomeHostVmCollector, id 0): the shortcut grid is built from it.
    suspend fun callBack() = loadShortcuts(this)

    val configurationDeferred = viewModelScope.async { HomeHostConfigLoader(this@HomeHostFragmentVM).run() }
    val valuePropositionDeferred = viewModelScope.async { loadValuePropositions(this@HomeHostFragmentVM) }

    /** The balance cards last loaded (deep links look a card up by its type). */
    val balances: List<HomeBalanceEntity>
        get() = walletList

    /** The home wallet tags the balance cards take their titles and colours from. */
    fun getLanguage() = getHomeWalletTags()

    /** The same wallet tags, as the balance adapter keeps them. */
    fun getHomeBalances() = getHomeWalletTags() as MutableList<Home>

    // Message the screen sets on creation, for states that come without their own text.
    var defaultMessage: String = ""

    // A credit page (OCREDIT/CCREDIT) a page link asked for; PageNavigationCollector sets it.
    val pageToShow = MutableStateFlow<String?>(null)

    // Path segment of the link the app was opened with, if any.
    val deepLinkCode = MutableStateFlow<String?>(null)

    /** The link the app was opened with; the page it names comes back on pageNameFlow. */
    fun processDeepLink(path: String, deeplinkUri: Uri) {
        viewModelScope.launch { lookupPageName(this@HomeHostFragmentVM, deeplinkUri, path) }
    }

    /** The balances hider toggle of the balance cards. */
    fun resetHiderModeForCreditAccount(isEnable: Boolean) = applyBalancesHiderMode(this, isEnable)

    /** A scanned merchant QR; its state comes back on creditFlow. */
    fun loadGalnoDex(qrData: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            loadGalnoDex(this@HomeHostFragmentVM, qrData)
        }
    }

    /** A scanned gift card (voucher) code. */
    fun loadGiftCardDetails(code: String) {
        viewModelScope.launch(coroutineDispatchers.ioDispatchers()) {
            loadGiftCardDetail(this@HomeHostFragmentVM, code)
        }
    }
}

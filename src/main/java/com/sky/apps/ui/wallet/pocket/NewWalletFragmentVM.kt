/*
 * Backs a wallet screen by loading wallet credit, source cards, bank card status, club serials and
 * product or banner tokens from repositories, and exposing each result through LiveData, StateFlow
 * or SharedFlow. Each public request method launches a coroutine in viewModelScope that collects a
 * repository flow and maps its Success, Error or Loading states onto the matching stream. Many
 * streams post a result and then null at once, so observers must skip null values. getUserCredit
 * also stores balances in SharedPref and fills walletRespForDetails, which
 * getWalletCreditForDetails reads afterwards.
 */
package com.sky.apps.ui.wallet.pocket

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.application.ClubEnum
import com.sky.apps.data.apiDataModel.SpecialResp
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.appConfig.GameModel
import com.sky.apps.data.apiDataModel.campaign.CampaignResult
import com.sky.apps.data.apiDataModel.club.ClubSerialRes
import com.sky.apps.data.apiDataModel.club.TotalClubsJugglingItem
import com.sky.apps.data.apiDataModel.gift.GiftCardDetailResp
import com.sky.apps.data.apiDataModel.more.SimCardCreditRes
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenReq
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenResp
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.apiDataModel.wallet.InquiryBankCardRes
import com.sky.apps.data.apiDataModel.wallet.WalletCreditRes
import com.sky.apps.data.localDataModel.BannerTokenModel
import com.sky.apps.data.localDataModel.ClubModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.CampaignRepository
import com.sky.apps.data.source.repository.CardRepository
import com.sky.apps.data.source.repository.ClubRepository
import com.sky.apps.data.source.repository.GiftRepository
import com.sky.apps.data.source.repository.ProductRepository
import com.sky.apps.data.source.repository.UserRepository
import com.sky.apps.data.source.repository.WalletRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.launch

class NewWalletFragmentVM(
    private val userRepository: UserRepository,
    private val cardRepository: CardRepository,
    private val walletRepository: WalletRepository,
    private val clubRepository: ClubRepository,
    private val campaignRepository: CampaignRepository,
    private val giftRepository: GiftRepository,
    private val productRepository: ProductRepository,
    private val sp: SharedPref,
) : ViewModel() {

    private val tag = NewWalletFragmentVM::class.java.simpleName

    /**
     * Set only by getUserCredit on a Success with non-null data; read it through
     * getWalletCreditForDetails, which checks initialization first.
     */
    lateinit var walletRespForDetails: WalletCreditRes
    private val _walletCreditData = MutableLiveData<WalletCreditRes?>()
    val walletCreditLiveData: LiveData<WalletCreditRes?> get() = _walletCreditData

    private val _loading = MutableLiveData<Boolean>(false)
    val loading: MutableLiveData<Boolean> get() = _loading

    /**
     * Copied from the response balance, or 0 when that field is null; it keeps its last value on
     * Error.
     */
    var creditBalance: Long = 0
    private var _cardsResponse: CardsRes? = null
    val cardsResponse get() = _cardsResponse
    private val _sourceCardsData = MutableLiveData<ArrayList<CardsRes>?>()
    val sourceCardsLiveData: LiveData<ArrayList<CardsRes>?> get() = _sourceCardsData

    private val _simCreditData = MutableLiveData<SimCardCreditRes?>()
    val simCreditLiveData: LiveData<SimCardCreditRes?> get() = _simCreditData


    /**
     * Receives a status and then null, so an observer attached later sees null rather than an old
     * status.
     */
    private val _bankCardStatusData = MutableLiveData<BankCardStatus?>()
    val bankCardStatusLiveData: LiveData<BankCardStatus?> get() = _bankCardStatusData

    enum class BankCardStatus {
        Done,
        NotDone,
        Error
    }

    init {
        Log.d(tag, "getClubStatusInProfile: ")
    }

    /**
     * The initial value is computed once, when the ViewModel is built, from the first club that
     * ProfileRes returns when any club is active; otherwise it is an inactive model with empty
     * voucher and serial.
     */
    private val _clubModelFlow = MutableStateFlow(
        if (ProfileRes.isAnyClubActive()) {
            val clubDetail = ProfileRes.getClub()[0]
            ClubModel(true, clubDetail.voucher, clubDetail.serial)
        } else {
            ClubModel(false, "", "")
        }
    )
    var clubModelState: StateFlow<ClubModel> = _clubModelFlow

    private val _clubSerialData = MutableLiveData<ResponseState<ClubSerialRes?>>()
    val clubSerialData: LiveData<ResponseState<ClubSerialRes?>> get() = _clubSerialData

    private val _clubPercentageFlow = MutableStateFlow(0)
    private val _clubPercentageData = MutableLiveData<ResponseState<CampaignResult?>>()
    val clubPercentageLiveData: LiveData<ResponseState<CampaignResult?>> get() = _clubPercentageData

    /**
     * MutableSharedFlow with no replay, so a list emitted while nothing is collecting is lost.
     */
    private var _clubPercentageCollector: MutableSharedFlow<List<Int>>? = MutableSharedFlow()
    val clubPercentageState: SharedFlow<List<Int>>? = _clubPercentageCollector?.asSharedFlow()

    private val _tokenData = MutableLiveData<ResponseState<Any?>>()
    val tokenLiveData: LiveData<ResponseState<Any?>> get() = _tokenData


    private val _totalClubsData =
        MutableLiveData<ResponseState<ArrayList<TotalClubsJugglingItem>?>>()

    private val _specialRespData =
        MutableLiveData<ResponseState<ArrayList<SpecialResp?>?>>()
    val specialRespLiveData get() = _specialRespData


    private val _giftCardFlow = MutableSharedFlow<ResponseState<GiftCardDetailResp?>>()
    val giftCardState get() = _giftCardFlow


    /**
     * The pair carries the service URL and title beside the token state, so a collector knows
     * which service the token is for; a null emission follows each pair.
     */
    private val _productTokenFlow =
        MutableSharedFlow<Pair<ResponseState<ProductGenerationTokenResp?>, Pair<String, String>>?>()
    val productTokenState = _productTokenFlow.asSharedFlow()

    /**
     * The BannerTokenModel travels with each token state so the collector can match it to the
     * banner that asked; a null follows each pair.
     */
    private val _bannerTokenFlow =
        MutableSharedFlow<Pair<ResponseState<ProductGenerationTokenResp?>, BannerTokenModel>?>()
    val bannerTokenState = _bannerTokenFlow.asSharedFlow()


    /**
     * The three flows are combined, so the block first runs once every club has emitted, and runs
     * again whenever any of them emits. Error is checked before Loading, so one Error beside a
     * Loading state still emits an empty list. For example, Success, Success and Loading only logs
     * and emits nothing. On full success the list order is Esteghlal, Perspolis, Traxtor.
     */
    fun getClubPercentage() {
        viewModelScope.launch {
            combine(
                clubRepository.getClubSerial(ClubEnum.ESTEGHLAL),
                clubRepository.getClubSerial(ClubEnum.PERSPOLIS),
                clubRepository.getClubSerial(ClubEnum.TRAXTOR),
            ) { serialEsteghlal, serialPerspolis, serialTraxtor ->

                if (listOf(serialEsteghlal, serialPerspolis, serialTraxtor).all { it is ResponseState.Success }) {
                    Log.i(tag, "getClubPercentage: all clubs success")
                    _clubPercentageCollector?.emit(
                        listOf(
                            serialEsteghlal.data.serial(),
                            serialPerspolis.data.serial(),
                            serialTraxtor.data.serial(),
                        )
                    )
                } else if (listOf(serialEsteghlal, serialPerspolis, serialTraxtor).any { it is ResponseState.Error }) {
                    Log.i(tag, "getClubPercentage: one of clubs has error")
                    _clubPercentageCollector?.emit(emptyList())
                    // After an Error an empty list is emitted. Later emissions, including a later
                    // full Success, still reach the collector.
                } else if (listOf(serialEsteghlal, serialPerspolis, serialTraxtor).any { it is ResponseState.Loading }) {
                    Log.i(tag, "getClubPercentage: one of clubs is loading")
                } else {
                    Log.i(tag, "getClubPercentage: unknown error")
                }
            }.collect {}
        }
    }

    /**
     * Gives -1 when the response or its serial is null, so a missing serial still fills its slot
     * in the list.
     */
    private fun ClubSerialRes?.serial() = this?.serial?.toInt() ?: -1

    /**
     * Forwards every state from the repository, Loading included, without mapping it.
     */
    fun getClubSerial() {
        Log.d(tag, "getClubSerial: ")
        viewModelScope.launch {
            clubRepository.getClubSerial().collect {
                _clubSerialData.postValue(it)
            }
        }

    }

    /**
     * Returns an empty list when the app config or its games field is null.
     */
    fun getGames(): ArrayList<GameModel> {
        return AppConfig.getAppConfig()?.games ?: arrayListOf()
    }

    fun getUserCredit() {
        Log.d(tag, "getUserCredit: ")
        viewModelScope.launch {
            Log.d(tag, "get user credit: ${Thread.currentThread().name}")
            // launchIn ties collection to viewModelScope, so it runs until the ViewModel is
            // cleared.
            walletRepository.getWalletCredit().onEach {
                when (it) {
                    is ResponseState.Success -> {
                        if (it.data != null) {
                            val data = it.data
                            walletRespForDetails = data
                            data.setHasCredit(true)
                            // Posting data and then null at once delivers the data to active
                            // observers while leaving null behind, so the same credit is not shown
                            // again when an observer reattaches.
                            _walletCreditData.value = data
                            _walletCreditData.value = null

                            creditBalance = data.balance ?: 0
                            val mainBalance = data.balances?.firstOrNull {
                                it.main
                            }?.value
                            // If no balance entry is marked main, mainBalance is null, and
                            // "0" is stored.
                            sp.setWalletMainBalance(mainBalance?.toString() ?: "0")
                            sp.setWalletBalance(creditBalance.toString())
                        } else {
                            // A Success with null data emits an empty WalletCreditRes. Unlike
                            // Error, this path leaves the stored balances untouched.
                            _walletCreditData.value = WalletCreditRes()
                            _walletCreditData.value = null
                        }
                    }

                    is ResponseState.Error -> {
                        // Both stored balances become "0", and observers get an empty
                        // WalletCreditRes, the same shape as a Success with null data.
                        _walletCreditData.value = WalletCreditRes()
                        sp.setWalletBalance("0")
                        sp.setWalletMainBalance("0")
                        _walletCreditData.value = null
                    }

                    is ResponseState.Loading -> {
                        // While the request is in flight, both stored balances read "0" until
                        // Success or Error replaces them.
                        sp.setWalletMainBalance("0")
                        sp.setWalletBalance("0")
                    }
                }
            }.launchIn(viewModelScope)
        }
    }


    fun getUserSourceCards() {
        Log.d(tag, "getUserSourceCards: ")
        viewModelScope.launch {
            // Loading drives the shared loading flag. The card list is posted and then replaced by
            // null, so it is delivered once.
            cardRepository.getCardsList().onEach {
                if (it is ResponseState.Success) {
                    // loading is reset on Success and on Error.
                    loading.value = false
                    _sourceCardsData.value = it.data
                    _sourceCardsData.value = null
                } else if (it is ResponseState.Loading) {
                    loading.value = true
                } else if (it is ResponseState.Error) {
                    loading.value = false
                }
            }.launchIn(viewModelScope)
        }
    }

    /**
     * Returns an empty WalletCreditRes until getUserCredit has stored a successful response.
     */
    fun getWalletCreditForDetails() =
        if (::walletRespForDetails.isInitialized) walletRespForDetails else WalletCreditRes()


    fun isBankCardCreatedBefore() {
        Log.d(tag, "isBankCardCreatedBefore:")
        viewModelScope.launch {
            walletRepository.isBankCardCreatedBefore().collect {
                when (it) {
                    is ResponseState.Error -> {
                        // An Error that carries data posts nothing, so observers get a status only
                        // for Errors without data.
                        if (it.data == null) {
                            _bankCardStatusData.value = BankCardStatus.Error
                            _bankCardStatusData.value = null
                        }
                    }
                    ResponseState.Loading -> {}
                    is ResponseState.Success -> {
                        // This cast is unchecked. A list whose elements are not InquiryBankCardRes
                        // would fail only when data[0] is read.
                        val data = (it.data as ArrayList<InquiryBankCardRes>?)
                        // Done requires a first entry with a non-empty cardId. Any other result,
                        // including a first entry with an empty cardId, posts NotDone.
                        if (data != null && data.size > 0 && data[0].cardId != "") {
                            _bankCardStatusData.value = BankCardStatus.Done
                            _bankCardStatusData.value = null
                        } else {
                            _bankCardStatusData.value = BankCardStatus.NotDone
                            _bankCardStatusData.value = null
                        }
                    }
                }

            }
        }
    }

    /**
     * Only clientID and scope go into the request. The whole model is sent back with the result.
     */
    fun requestToGenerateTokenForBanner(bannerTokenModel: BannerTokenModel) {
        Log.i(tag, "requestToGenerateTokenForBanner: ")
        viewModelScope.launch {
            productRepository
                .requestToGenerateTokenForProduct(
                    ProductGenerationTokenReq(
                        clientID = bannerTokenModel.clientID,
                        scope = bannerTokenModel.scope
                    )
                ).collect {
                    // Emitting the pair and then null means a collector must ignore null. Because
                    // emit suspends until collectors receive the value, the next state waits for
                    // both.
                    _bannerTokenFlow.emit(Pair(it, bannerTokenModel))
                    _bannerTokenFlow.emit(null)
                }
        }
    }

    fun requestToGenerateTokenForService(
        scope: String,
        clientId: String,
        serviceUrl: String,
        serviceTitle: String,
    ) {
        Log.i(tag, "requestToGenerateTokenForService: ")
        // Each state from the repository, Loading included, is emitted as its own pair.
        viewModelScope.launch {
            productRepository
                .requestToGenerateTokenForProduct(
                    ProductGenerationTokenReq(clientID = clientId, scope = scope)
                ).collect {
                    _productTokenFlow.emit(Pair(it, Pair(serviceUrl, serviceTitle)))
                    _productTokenFlow.emit(null)
                }
        }
    }


    /**
     * Reads ProfileRes on each call, whereas clubModelState keeps the value from construction
     * time.
     */
    fun isClubActive(): Boolean = ProfileRes.isAnyClubActive()


}

/*
 * Runs the wallet home screen. It shows a card-stack pager of pockets fed by view-model LiveData
 * and flows, a detail panel kept in step with the selected page, three service grids and three
 * config-driven banner lists. Most taps, notification extras, navigation results and banner clicks
 * end in navigateToGivenPage, which maps an upper-cased page name to a destination and gates club
 * pages behind an active club. For web content, a click stores clientId, isWebViewOpen, storeTitle
 * and callBackUrl and then requests a token; the token observer reads those fields to choose the
 * in-app web view or the browser. onViewCreated wires each new view, local broadcasts refresh
 * cards and credit, and onDestroyView releases the binding and the receivers.
 */
package com.sky.apps.ui.wallet.pocket

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.telnorio.ewano.R
import com.sky.apps.application.App
import com.sky.apps.application.ClubEnum
import com.sky.apps.application.GameType
import com.sky.apps.data.apiDataModel.appConfig.AppConfig
import com.sky.apps.data.apiDataModel.appConfig.CardToCardHome
import com.sky.apps.data.apiDataModel.appConfig.FanHome
import com.sky.apps.data.apiDataModel.appConfig.WalletHome
import com.sky.apps.data.apiDataModel.appConfig.getActionUrl
import com.sky.apps.data.apiDataModel.gift.GiftCardDetailResp
import com.sky.apps.data.apiDataModel.profile.ProfileRes
import com.sky.apps.data.apiDataModel.wallet.CardsRes
import com.sky.apps.data.enam.ActionType
import com.sky.apps.data.enam.BillType
import com.sky.apps.data.enam.NotifCategory
import com.sky.apps.data.enam.PageName
import com.sky.apps.data.localDataModel.BannerTokenModel
import com.sky.apps.data.localDataModel.ExtraServiceItemModel
import com.sky.apps.data.localDataModel.ServiceAction
import com.sky.apps.data.localDataModel.WalletDetailsAdapterModel
import com.sky.apps.data.localDataModel.WalletPointsAdapterModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.ui.LoginRegisterActivity
import com.sky.apps.ui.base.BaseBottomSheet
import com.sky.apps.ui.bottomSheets.club.ClubFanGuidanceBottomSheet
import com.sky.apps.ui.bottomSheets.club.ClubSelectBottomSheet
import com.sky.apps.ui.bottomSheets.club.FanClubDetailsBottomSheet
import com.sky.apps.ui.bottomSheets.payment.GetNationalCodeBottomSheet
import com.sky.apps.ui.bottomSheets.wallet.IncreaseFundsBottomSheet
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import unnamed.AppSession
import unnamed.AppUtils
import unnamed.CardStackPageTransformer
import unnamed.CardToCardBannerAdapter
import unnamed.ClickUtils
import unnamed.ClubBannerAdapter
import unnamed.ClubCardAdapter
import unnamed.DialogUtils
import unnamed.ExtraServiceAdapter
import unnamed.FragmentNewWalletBinding
import unnamed.NewWalletFragmentDirections
import unnamed.WalletHomeBannerAdapter
import unnamed.WalletPocketAdapter
import unnamed.getNavigationResult
import unnamed.getNavigationResultOnce
import unnamed.navigateSafe

/**
 * The class implements both ClubCardAdapter listener interfaces. pagerAdapter is built with `this`
 * passed twice, so like and details taps on the club card come back to onLike and onDetails below.
 * The fragment instance outlives its views, so fields such as extraServiceItems, pagerAdapter and
 * the store and web-view fields keep their values across view recreation.
 */
@AndroidEntryPoint
class NewWalletFragment : Hilt_NewWalletFragment(), ClubCardAdapter.LikeListener,
    ClubCardAdapter.DetailsListener {

    @Inject
    lateinit var sp: SharedPref

    @Inject
    lateinit var app: App

    val TAG = NewWalletFragment::class.java.simpleName
    /**
     * viewModels() scopes the view model to this fragment instance, so cached values such as
     * cardsResponse and creditBalance survive a view being destroyed and recreated.
     */
    val viewModel: NewWalletFragmentVM by viewModels()
    private var _binding: FragmentNewWalletBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, which sets _binding to null. Reading
     * binding outside that window throws through the !! in this getter, so only code running while
     * a view exists may use it.
     */
    private val binding get() = _binding!!
    /**
     * Written by the extra-service and wallet-point token paths and read by the
     * serviceTokenLiveData observer. That observer passes it to the in-app web view together with
     * storeTitle and clientId.
     */
    private var callBackUrl = ""
    private var canNavigate = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        Log.d(TAG, "onCreateView: ")
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        _binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_new_wallet,
            container,
            false
        )
        // The layout gets the fragment as `listener` and the view model as `vm`, so binding
        // expressions in the XML can call into both.
        binding.listener = this
        binding.vm = viewModel
        return binding.root
    }

    override fun onDestroy() {
        Log.d(TAG, "onDestroy: ")
        super.onDestroy()
    }

    override fun onDestroyView() {
        Log.i(TAG, "onDestroyView: ")
        // isInitialized is set back to true here so that the next onViewCreated runs initFragment
        // on the new view. Without it, a recreated view would have no pager adapter, tab setup or
        // button listeners.
        _binding = null
        isInitialized = true
        // All three receivers are removed here, including the cards receiver that onResume
        // registers. requireContext is still valid at this point because the fragment remains
        // attached until onDetach.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(cardsUpdateReceiver)
        Log.i(TAG, "c: ")
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(balanceUpdateReceiver)
        LocalBroadcastManager.getInstance(requireContext())
            .unregisterReceiver(newCardReceiver)
        try {
            // The try keeps a failure here from skipping super.onDestroyView.
            pagerAdapter.unregisterViewPagerCallback()
        } catch (e: Exception) {
            Log.e(TAG, "onDestroyView: error happened: $e")
            e.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onDetach() {
        Log.i(TAG, "onDetach: ")
        super.onDetach()
    }

    override fun onResume() {
        Log.d(TAG, "onResume: ")
        super.onResume()
        // The cards-update receiver is registered on every resume, unlike the balance and new-card
        // receivers, which are registered once per view in onViewCreated.
        logScreenView(TAG, addPrefix = true)
        setupLocalBroadCastReceiver()
    }

    override fun onPause() {
        Log.i(TAG, "onPause: ")
        super.onPause()
    }

    override fun onStart() {
        Log.i(TAG, "onStart: ")
        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Log.d(TAG, "onViewCreated: ")
        logViewEvent(viewEventPrefix + TAG)
        // isInitialized starts true and is cleared here, and onDestroyView sets it again, so
        // initFragment runs once per view. A view recreated after a back navigation gets the pager
        // adapter, the tab setup and the click listeners that initFragment sets.
        if (isInitialized) {
            isInitialized = false
            initFragment()
        }
        // The order matters. initFragment has already attached pagerAdapter to the pager, so the
        // observers set up next push data into an adapter that is on screen. The API calls run
        // once the view lifecycle reaches STARTED. handleIntents runs after the result handlers
        // are in place.
        invokeNeededAPIs()
        handleResults()
        initObserver()
        handleIntents()
        // This listener is set on every view creation, outside initFragment, so it is always
        // present even though initFragment is skipped while isInitialized is false.
        binding.walletTransactionsBtn.setOnClickListener {
            navigateToGivenPage(PageName.TRANSACTIONS.name)
        }
        initExtraServiceItemAdapter()
        registerBroadCast()
        registerBroadCastForAddingNewCard()
    }

    /**
     * Read from config each time the service grid is built, and falls back to 0 when there is no
     * config or no value.
     */
    var extraServiceTimeOut = 0

    /**
     * Builds one shared list: four fixed page items followed by every non-hidden extra service
     * from config. Three adapters are then created over that same list. The index an adapter
     * reports on a click points into extraServiceItems, and handleServiceClick reads scope, id and
     * title from it. Example: a config with three extra services, one of them hidden, gives 4 + 2
     * = 6 items, which is two rows in each three-column grid.
     */
    private fun initExtraServiceItemAdapter() {
        Log.d(TAG, "initExtraServiceItemAdapter: ")
        // The list is a field of the fragment and survives view recreation. Without this clear,
        // each new view would append the fixed and config items again and show duplicates.
        if (extraServiceItems.isNotEmpty()) {
            extraServiceItems.clear()
        }
        extraServiceTimeOut = AppConfig.appConfig?.extraServiceTimeOut ?: 0

        extraServiceItems.apply {
            // Each fixed item carries a PAGE action, so handleServiceClick routes it through
            // navigateToGivenPage using the pageName given here.
            add(
                ExtraServiceItemModel(
                    action = ServiceAction(
                        fcmEvent = "z0dej3",
                        type = ActionType.PAGE.toString(),
                        pageName = PageName.CHARGE.toString()
                    ),
                    title = getString(R.string.buyCardCharge),
                    iconRes = R.drawable.ic_buy_charge,
                    frontImage = arrayListOf(
                        R.drawable.ic_servcie_mci,
                    )
                )
            )
            add(
                ExtraServiceItemModel(
                    action = ServiceAction(
                        fcmEvent = "3kd4qo",
                        type = ActionType.PAGE.toString(),
                        pageName = PageName.PACKAGE.toString()
                    ),
                    title = getString(R.string.buyPackage),
                    iconRes = R.drawable.ic_buy_package,
                    frontImage = arrayListOf(
                        R.drawable.ic_servcie_irancell,
                    )
                )
            )
            add(
                ExtraServiceItemModel(
                    action = ServiceAction(
                        fcmEvent = "03pp6q",
                        type = ActionType.PAGE.toString(),
                        pageName = PageName.BILL.toString()
                    ),
                    title = getString(R.string.bill),
                    iconRes = R.drawable.ic_bill,
                    frontImage = arrayListOf(
                        R.drawable.ic_servcie_rightel,
                    )
                )
            )
            add(
                ExtraServiceItemModel(
                    action = ServiceAction(
                        fcmEvent = "z2s22v",
                        type = ActionType.PAGE.toString(),
                        pageName = PageName.STORE_LANDING.toString()
                    ),
                    title = getString(R.string.store),
                    iconRes = R.drawable.ic_service_shop,
                    frontImage = arrayListOf(
                        R.drawable.ic_service_store,
                    )
                )
            )
            // Null config fields fall back to empty strings or an empty list. Items with hidden
            // set are skipped, so every item added here has hidden = false.
            AppConfig.getConfig()?.extraServices?.forEach {
                if (!it.hidden)
                    add(
                        ExtraServiceItemModel(
                            action = ServiceAction(
                                fcmEvent = it.action.fcmEvent,
                                type = it.action.type,
                                url = it.action.url,
                                pageName = it.action.page ?: "",
                                callBackUrl = it.action.callBackUrl ?: "",
                            ),
                            hidden = it.hidden,
                            enable = it.enable,
                            serviceType = it.name,
                            scope = it.scope ?: "",
                            id = it.id ?: "",
                            icon = it.icon,
                            title = it.title ?: "",
                            flipImages = it.flipImages ?: arrayListOf()
                        )
                    )
            }
        }

        // All three grids use three columns. Six items therefore fill two rows, and seven spill
        // one item into a third row.
        binding.walletCreditServices.serviceRecycler.layoutManager =
            GridLayoutManager(requireContext(), 3)
        binding.walletCashServices.serviceRecycler.layoutManager =
            GridLayoutManager(requireContext(), 3)
        binding.walletClubServices.serviceRecycler.layoutManager =
            GridLayoutManager(requireContext(), 3)

        // The three adapters share the same list instance, so each grid shows the same items. Each
        // click lambda forwards to handleServiceClick with the item's action, its availability and
        // its index.
        val creditServiceAdapter = ExtraServiceAdapter(extraServiceItems, lifecycleScope) { action, available, i ->
            handleServiceClick(action, available, i)
        }
        val clubServiceAdapter = ExtraServiceAdapter(extraServiceItems, lifecycleScope) { action, available, i ->
            handleServiceClick(action, available, i)
        }
        val cashServiceAdapter = ExtraServiceAdapter(extraServiceItems, lifecycleScope) { action, available, i ->
            handleServiceClick(action, available, i)
        }
        // The localization value decides which grid gets setFlipState: the credit grid when it is
        // 0, the club grid otherwise. The cash grid never does.
        if (AppSession.localization == 0)
            creditServiceAdapter.setFlipState()
        else
            clubServiceAdapter.setFlipState()
        binding.walletClubServices.serviceRecycler.adapter = clubServiceAdapter
        binding.walletCreditServices.serviceRecycler.adapter = creditServiceAdapter
        binding.walletCashServices.serviceRecycler.adapter = cashServiceAdapter
    }

    private fun handleIntents() {
        Log.d(TAG, "handleIntents: ")
        // Nothing happens when the activity has no intent or the intent has no extras.
        val intent = requireActivity().intent ?: return
        val bundle: Bundle = intent.extras ?: return
        try {
            // With no Category extra, the template produces the text "null". valueOf then throws
            // IllegalArgumentException, which the catch below swallows, so the intent action is
            // left unchanged in that case.
            if (NotifCategory.valueOf("${bundle.getString("Category")}") == NotifCategory.Page) {
                intent.removeExtra("Category")
                // storePageUrl is overwritten only by a non-empty extra, and storeTitle only for
                // the STORE page. Both are set before the navigation call because the STORE branch
                // of navigateToGivenPage reads them with !!.
                if (bundle.getString("Page_Extra_Info")?.isNotEmpty() == true)
                    storePageUrl = bundle.getString("Page_Extra_Info")
                if (bundle.getString("Page_Name") == PageName.STORE.name)
                    storeTitle = bundle.getString("Title")
                navigateToGivenPage(bundle.getString("Page_Name"))
            }
            // The action is cleared so the same launch intent is not treated as new. The page
            // Category extra is removed, so a recreated view does not navigate to the page again.
            intent.action = null
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun invokeNeededAPIs() {
        Log.d(TAG, "invokeNeededAPIs: ")
        // The coroutine runs on the view lifecycle scope and starts once the view is STARTED. It
        // asks for source cards first and then credit, and it is cancelled if the view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.getUserSourceCards()
            viewModel.getUserCredit()
        }
    }

    /**
     * Each observer listens for a key that other destinations place in the navigation result
     * store, and it is tied to this view's lifecycle. KEY_PAGE sends a page name back through the
     * router. The card keys reload source cards, the payment and balance keys reload credit, and
     * the club and added-card keys show their message. Only the gift scan uses the Once variant.
     */
    private fun handleResults() {
        Log.d(TAG, "handleResults:")
        getNavigationResult<String>("KEY_PAGE")?.observe(viewLifecycleOwner) { result ->
            Log.i(TAG, "handleResults: result is $result")
            navigateToGivenPage(result)
        }
        getNavigationResult<String>("RETURN_ADDED_SOURCE_CARD")?.observe(viewLifecycleOwner) { result ->
            Log.i(TAG, "handleResults: result is $result")
            showMessage(result)
            viewModel.getUserSourceCards()
        }
        getNavigationResult<String>("RETURN_CARD_MANAGEMENT")?.observe(viewLifecycleOwner) { result ->
            Log.i(TAG, "handleResults: result is $result")
            viewModel.getUserSourceCards()
        }
        getNavigationResult<Any>("KEY_PAYMENT_RESULT")?.observe(viewLifecycleOwner) { result ->
            Log.i(TAG, "handleResults: result is $result")
            viewModel.getUserCredit()
            Log.d(TAG, "handleResults: user credit updated")
        }
        getNavigationResult<Boolean>("updateBalance")?.observe(viewLifecycleOwner) { result ->
            Log.i(TAG, "handleResults: result is $result")
            viewModel.getUserCredit()
        }
        getNavigationResult<String>("CLUB_REGISTER_STATUS")?.observe(viewLifecycleOwner) { result ->
            Log.i(TAG, "handleResults: result is $result")
            showMessage(result)
        }

        getNavigationResultOnce<String>("KEY_SCAN_GIFT_RESULT")?.observe(viewLifecycleOwner) { result ->
            Log.i(TAG, "handleResults: result is $result")
            viewModel.checkScannedGiftCard(result)
        }
    }

    private fun initObserver() {
        Log.d(TAG, "initObserver:")
        // These collectors use viewLifecycleOwner's lifecycleScope. They therefore end with the
        // view, and each view recreation starts a single new collector on each flow.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.walletPointsStateFlow.collectLatest {
                // Only the first wallet-points element is kept. A null or empty emission leaves
                // the previous walletGiftItem in place, and before any non-empty emission the
                // lateinit field stays unset, which walletPointAction checks.
                if (!it.isNullOrEmpty())
                    walletGiftItem = it.first()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.giftCardFlow.collectLatest {
                giftCardDetail = it
            }
        }
        // These observers pass each value to the shared pagerAdapter, which was created lazily and
        // is already attached to the pager by initFragment.
        viewModel.sourceCardsLiveData.observe(viewLifecycleOwner) {
            Log.d(TAG, "observe source card:  ${it.size}")
            pagerAdapter.updateSourceCards(it)
        }
        viewModel.walletCreditLiveData.observe(viewLifecycleOwner) {
            Log.d(TAG, "observe walletCreditLiveData: ")
            pagerAdapter.updateWalletCredit(it)
        }
        viewModel.bankCardStatusLiveData.observe(viewLifecycleOwner) {
            Log.d(TAG, "observe: $it")
            pagerAdapter.updateBankCardStatus(it)
        }
        viewModel.clubSerialLiveData.observe(viewLifecycleOwner) {
            Log.d(TAG, "observe: club serial $it")
            pagerAdapter.updateClubSerial(it)
        }
        viewModel.clubPercentageLiveData.observe(viewLifecycleOwner) {
            Log.d(TAG, "observe: club percentage: $it")
            pagerAdapter.updateClubPercentage(it)
        }
        viewModel.specialRespLiveData.observe(viewLifecycleOwner) { specialResp ->
            Log.d(TAG, "observe: $specialResp")
            pagerAdapter.updateSpecialResp(specialResp)
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.clubModelState.collectLatest {
                Log.d(TAG, "observe: clubState -$it")
                pagerAdapter.updateClub(it)
            }
        }
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            Log.d("NewWalletFragment", "observe: error $it")
        }
        // Blank or null tokens are ignored. For a non-empty url, isWebViewOpen (set by the click
        // that requested the token) chooses the route. true opens the in-app page with storeTitle,
        // callBackUrl and clientId. false hands the url to the external browser. Example: a
        // web-page banner sets the flag to false, so its token url opens in the browser.
        viewModel.serviceTokenLiveData.observe(viewLifecycleOwner) { url ->
            Log.d(TAG, "observe: token  -$url-")
            if (!url.isNullOrEmpty()) {
                if (isWebViewOpen)
                    navigateTo(
                        NewWalletFragmentDirections.actionWalletToFruitMarket(
                            url = url,
                            title = storeTitle ?: "",
                            callBackUrl = callBackUrl,
                            clientId = clientId
                        )
                    )
                else
                    AppUtils.openBrowser(url, requireActivity())
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.balanceFlow.collectLatest {
                pagerAdapter.updateBalance(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            // The emitted club detail is only logged. loadBanners rebuilds all three banner lists
            // from the current config, so each emission recreates the banner adapters.
            viewModel.clubDetailFlow.collectLatest {
                Log.i(TAG, "observer: club detail -${it}-")
                loadBanners()
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.campaignFlow.collectLatest {
                pagerAdapter.updateCampaign(it)
            }
        }
        // The flag is cleared before the request, so the campaign is fetched on this view only.
        // Later views skip the fetch unless something sets campaignStatus to true again.
        if (viewModel.sharedPref.campaignStatus) {
            viewModel.sharedPref.campaignStatus = false
            viewModel.getCampaign()
        }
    }

    /**
     * Created on first access, which is the pager assignment in initFragment. It then lives as
     * long as the fragment, so a recreated view reuses the same instance and the context it
     * captured. It starts with "0", "0", an empty card list, the current club state and null, and
     * the observers fill in real data. The method references give the adapter its action
     * callbacks.
     */
    val pagerAdapter by lazy {
        WalletPocketAdapter(
            requireContext(),
            "0",
            "0",
            arrayListOf<CardsRes>(),
            viewModel.clubModelState.value,
            null,
            ::handleBalanceBillPayment,
            ::handleBalanceChargeCard,
            ::handleBalancePaymentFromWallet,
            ::handleBalancePaymentFromBank,
            ::handleBalanceWalletIncrease,
            ::handleBalanceBankIncrease,
            ::onWalletDetailsActionClick,
            ::handleClubSupport,
            this,
            this,
            ::navigateToGivenPage,
            ::navigateToClubHeroes,
            ::onSupportActivationClicked,
            ::onGameLandingClicked,
            ::handleCampaign,
            ::showInfoDialog,
            ::walletPointAction
        )
    }

    /**
     * Without a national code, the sheet asks for one and its confirm callback calls
     * increaseWallet again from the top, so the check runs a second time. With a code, the
     * increase sheet opens and receives the view model's current credit balance as
     * WALLET_CREDIT_AMOUNT.
     */
    fun increaseWallet() {
        Log.d(TAG, "increaseWallet: ${sp.userHasNationalCode()}")
        if (sp.userHasNationalCode()) {
            val increaseBottomSheet = IncreaseFundsBottomSheet()
            val bundle = Bundle()
            bundle.putLong("WALLET_CREDIT_AMOUNT", viewModel.creditBalance)
            increaseBottomSheet.arguments = bundle
            try {
                if (increaseBottomSheet.isAdded) {
                    Log.i(TAG, "increaseWallet: is Added return")
                    return
                }
                // Exceptions from showing the sheet are logged, so a failed show does not crash
                // the screen.
                increaseBottomSheet.showSheet(this, childFragmentManager, IncreaseFundsBottomSheet::class.java.simpleName)
            } catch (e: Exception) {
                Log.e(TAG, "increaseWallet: error happened: $e")
                e.printStackTrace()
            }
        } else
            getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                override fun onConfirm() {
                    increaseWallet()
                }
            })
    }

    /**
     * Each list comes from the current config and is empty when config or banners are missing,
     * which leaves that recycler blank. The layout orientation argument 1 is
     * LinearLayoutManager.VERTICAL. The method uses binding, so it is only called from the
     * view-scoped club detail collector.
     */
    fun loadBanners() {
        Log.d(TAG, "loadBanners")
        with(binding.walletHomeBanners) {
            setHasFixedSize(true)
            val list = AppConfig.getConfig()?.banners?.clubBanners ?: emptyList()
            adapter = ClubBannerAdapter(list, ::onClubHomeBannerClicked)
            layoutManager = LinearLayoutManager(requireContext(), 1, false)
        }

        with(binding.walletHomeRecycler) {
            setHasFixedSize(true)
            val list = AppConfig.getConfig()?.banners?.walletHomeBanners ?: emptyList()
            adapter = WalletHomeBannerAdapter(list, ::onWalletHomeBannerClicked)
            layoutManager = LinearLayoutManager(requireContext(), 1, false)
        }

        with(binding.card2cardBanners) {
            setHasFixedSize(true)
            val list = AppConfig.getConfig()?.banners?.card2cardBanners ?: emptyList()
            adapter = CardToCardBannerAdapter(list, ::onCard2cardHomeBannerClicked)
            layoutManager = LinearLayoutManager(requireContext(), 1, false)
        }
    }

    /**
     * Dispatches on the banner kind. A local page goes straight to the router. A web page opens
     * outside the app, through a token when the banner has a scope and directly otherwise. A web
     * view needs a national code and then opens in the app, through a token or by direct
     * navigation. The whole body is inside a try, so any exception, including one from the !!
     * reads, is logged and the click ends.
     */
    private fun onCard2cardHomeBannerClicked(home: CardToCardHome) {
        Log.d(TAG, "onCard2cardHomeBannerClicked: ")
        logEvent(eventName = clickEventPrefix + "card_2_card_home_banner")
        try {
            if (home.isLocalPage) {
                navigateToGivenPage(home.action)
            } else if (home.isWebPage) {
                // This is set before the token request so that the token observer sends the
                // resulting url to the browser and not to the in-app web view.
                isWebViewOpen = false
                if (home.scope != null) {
                    // clientId is stored before the request because the token observer passes it
                    // along when it navigates to the in-app page.
                    clientId = home.clientId!!
                    viewModel.requestTokenForBanner(
                        BannerTokenModel(
                            home.scope,
                            home.clientId!!,
                            home.title ?: "",
                            getActionUrl(home.id ?: "", home.action!!),
                            home.shippingUrl ?: ""
                        )
                    )
                } else {
                    AppUtils.openBrowser(getActionUrl(home.id ?: "", home.action!!), requireActivity())
                }
            } else if (home.isWebView) {
                if (!sp.userHasNationalCode()) {
                    // The confirm callback calls this handler again with the same banner, so the
                    // national-code check is repeated before the web view opens.
                    getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                        override fun onConfirm() {
                            onCard2cardHomeBannerClicked(home)
                        }
                    })
                } else {
                    isWebViewOpen = true
                    if (home.scope != null) {
                        clientId = home.clientId!!
                        viewModel.requestTokenForBanner(
                            BannerTokenModel(
                                home.scope,
                                home.clientId!!,
                                home.title ?: "",
                                getActionUrl(home.id ?: "", home.action!!),
                                home.shippingUrl ?: ""
                            )
                        )
                    } else {
                        Log.i(TAG, "onCard2cardHomeBannerClicked: banner action : ${home.action}")
                        Log.i(
                            TAG,
                            "onCard2cardHomeBannerClicked: action url : ${getActionUrl(home.id ?: "", home.action!!)} "
                        )
                        // Without a scope, no token is needed. The action url built by
                        // getActionUrl opens directly, with shippingUrl as the callback url.
                        navigateTo(
                            NewWalletFragmentDirections.actionWalletToFruitMarket(
                                url = getActionUrl(home.id ?: "", home.action!!),
                                title = home.title ?: "",
                                callBackUrl = home.shippingUrl ?: ""
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onCard2cardHomeBannerClicked: error happened: $e")
            e.printStackTrace()
        }
    }

    /**
     * Uses the same three-way dispatch as the card-to-card banner handler, and also logs a
     * separate analytics event for the local-page, web-page and web-view branches.
     */
    private fun onClubHomeBannerClicked(home: FanHome) {
        Log.d(TAG, "onClubHomeBannerClicked: ")
        logEvent(eventName = clickEventPrefix + "club_home_banner")
        try {
            if (home.isLocalPage) {
                navigateToGivenPage(home.action)
                logEvent(eventName = clickEventPrefix + "banner_local_page")
                Log.d(TAG, "onClubHomeBannerClicked: is local page clicked")
            } else if (home.isWebPage) {
                isWebViewOpen = false
                if (home.scope != null) {
                    clientId = home.clientId!!
                    viewModel.requestTokenForBanner(
                        BannerTokenModel(
                            home.scope,
                            home.clientId!!,
                            home.title ?: "",
                            getActionUrl(home.id ?: "", home.action!!),
                            home.shippingUrl ?: ""
                        )
                    )
                } else {
                    AppUtils.openBrowser(getActionUrl(home.id ?: "", home.action!!), requireActivity())
                }
                logEvent(eventName = clickEventPrefix + "banner_web_page")
                Log.d(TAG, "onClubHomeBannerClicked: is web page clicked")
            } else if (home.isWebView) {
                logEvent(eventName = clickEventPrefix + "banner_web_view")
                Log.d(TAG, "onClubHomeBannerClicked: is web view clicked")
                if (!sp.userHasNationalCode()) {
                    getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                        override fun onConfirm() {
                            onClubHomeBannerClicked(home)
                        }
                    })
                } else {
                    isWebViewOpen = true
                    if (home.scope != null) {
                        clientId = home.clientId!!
                        viewModel.requestTokenForBanner(
                            BannerTokenModel(
                                home.scope,
                                home.clientId!!,
                                home.title ?: "",
                                getActionUrl(home.id ?: "", home.action!!),
                                home.shippingUrl ?: ""
                            )
                        )
                    } else {
                        navigateTo(
                            NewWalletFragmentDirections.actionWalletToFruitMarket(
                                url = getActionUrl(home.id ?: "", home.action!!),
                                title = home.title ?: "",
                                callBackUrl = home.shippingUrl ?: ""
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onClubHomeBannerClicked: error happened: $e")
            e.printStackTrace()
        }
    }

    /**
     * Uses the same dispatch as the other two banner handlers, for wallet-home banners.
     */
    private fun onWalletHomeBannerClicked(home: WalletHome) {
        Log.d(TAG, "onWalletHomeBannerClicked: ")
        logEvent(eventName = clickEventPrefix + "wallet_home_banner")
        try {
            if (home.isLocalPage) {
                navigateToGivenPage(home.action)
            } else if (home.isWebPage) {
                isWebViewOpen = false
                if (home.scope != null) {
                    clientId = home.clientId!!
                    viewModel.requestTokenForBanner(
                        BannerTokenModel(
                            home.scope,
                            home.clientId!!,
                            home.title ?: "",
                            getActionUrl(home.id ?: "", home.action!!),
                            home.shippingUrl ?: ""
                        )
                    )
                } else {
                    AppUtils.openBrowser(getActionUrl(home.id ?: "", home.action!!), requireActivity())
                }
            } else if (home.isWebView) {
                if (!sp.userHasNationalCode()) {
                    getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                        override fun onConfirm() {
                            onWalletHomeBannerClicked(home)
                        }
                    })
                } else {
                    isWebViewOpen = true
                    if (home.scope != null) {
                        clientId = home.clientId!!
                        viewModel.requestTokenForBanner(
                            BannerTokenModel(
                                home.scope,
                                home.clientId!!,
                                home.title ?: "",
                                getActionUrl(home.id ?: "", home.action!!),
                                home.shippingUrl ?: ""
                            )
                        )
                    } else {
                        navigateTo(
                            NewWalletFragmentDirections.actionWalletToFruitMarket(
                                url = getActionUrl(home.id ?: "", home.action!!),
                                title = home.title ?: "",
                                callBackUrl = home.shippingUrl ?: ""
                            )
                        )
                    }
                }
            }
        } catch (e: Exception) {
            Log.e(TAG, "onWalletHomeBannerClicked: error happened: $e")
            e.printStackTrace()
        }
    }

    /**
     * handled records whether one of the branches dealt with the response. Page, web page, web
     * view, and any other action type all set it, and the national-code prompt counts as handled
     * because its confirm callback retries this method. The flag therefore stays false only when
     * resp.action is null.
     */
    private fun onGiftCardNavigate(resp: GiftCardDetailResp) {
        Log.d(TAG, "onGiftCardNavigate: ")
        var handled = false
        if (resp.action != null) {
            if (resp.isLocalPage) {
                navigateToGivenPage(resp.action!!.action)
                handled = true
            } else if (resp.isWebPage) {
                AppUtils.openBrowser(resp.action!!.action, requireActivity())
                handled = true
            } else if (resp.isWebView) {
                if (!sp.userHasNationalCode()) {
                    getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                        override fun onConfirm() {
                            onGiftCardNavigate(resp)
                        }
                    })
                    handled = true
                } else if (resp.action != null) {
                    // This path uses findNavController().navigateSafe, while the other routes in
                    // this fragment go through navigateTo.
                    findNavController().navigateSafe(
                        NewWalletFragmentDirections.actionWalletToFruitMarket(
                            url = resp.action!!.action,
                            title = resp.action!!.title
                        )
                    )
                    handled = true
                }
            } else {
                handled = true
            }
        }
        // no usable gift card action: fall back to the store landing page
        if (!handled)
            navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_bamazood_fragment))
    }

    /**
     * The tracking event fires on every click, even for unavailable services. PAGE actions log a
     * click event for the pages listed below and are then routed; the fixed store item uses
     * STORE_LANDING, which has no case here, so it is routed without a click event. WEBVIEW
     * actions need a national code. Any other action type does nothing.
     */
    private fun handleServiceClick(item: ServiceAction, available: Boolean, i: Int) {
        Log.i(TAG, "onServiceClick: item : $item")
        trackEvent(item.fcmEvent, isUnique = true)
        if (available) {
            if (item.type == ActionType.PAGE.toString()) {
                Log.i(TAG, "onServiceClick: ")
                when (item.pageName) {
                    PageName.CHARGE.toString() -> logEvent(eventName = clickEventPrefix + "buy_charge")
                    PageName.PACKAGE.toString() -> logEvent(eventName = clickEventPrefix + "buy_package")
                    PageName.BILL.toString() -> logEvent(eventName = clickEventPrefix + "pay_bill")
                    PageName.STORE.toString() -> logEvent(eventName = clickEventPrefix + "shop")
                    PageName.GIFT.toString() -> logEvent(eventName = clickEventPrefix + "gift")
                }
                navigateToGivenPage(item.pageName)
            } else if (item.type == ActionType.WEBVIEW.toString()) {
                if (sp.userHasNationalCode()) {
                    Log.i(TAG, "onServiceClick: ")
                    logEvent(eventName = clickEventPrefix + item.fcmEvent)
                    isWebViewOpen = true
                    // scope, id and title are read from the list entry at the clicked index rather
                    // than from the action, so the index must match extraServiceItems. The grids
                    // are built from that same list, which keeps the two aligned.
                    clientId = extraServiceItems[i].id
                    viewModel.requestToGenerateTokenForService(
                        extraServiceItems[i].scope,
                        extraServiceItems[i].id,
                        item.url,
                        extraServiceItems[i].title
                    )
                    callBackUrl = item.callBackUrl

                } else {
                    getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                        override fun onConfirm() {
                            // After the national code is confirmed, the same action and index are
                            // handled again, with the check repeated.
                            handleServiceClick(item, available, i)
                        }
                    })
                }
            }
        } else {
            showSnackMessage(R.string.service_unavailable_temporary, true)
        }
    }

    private fun onWalletDetailsActionClick(item: WalletDetailsAdapterModel) {
        Log.i(TAG, "onWalletDetailsActionClick: item : $item")
        // A blank title falls back to the store string, so the STORE and WALLET_BALANCE_LANDING
        // routes always get a title. The page id is stored for WALLET_BALANCE_LANDING.
        storeTitle = if (item.title.isEmpty()) getString(R.string.store) else item.title
        walletPointBannerPageId = item.pageId ?: ""
        if (sp.userHasNationalCode())
            if (item.isPage)
                navigateToGivenPage(item.action)
            else if (item.isExtraService) {
                isWebViewOpen = item.isWebView
                // The id and scope are read with !!, so an extra-service item is expected to carry
                // both. The web-view flag of the item decides whether the token observer opens the
                // url in the app or in the browser.
                clientId = item.id!!
                viewModel.requestToGenerateTokenForService(
                    item.scope!!,
                    item.id!!,
                    item.action,
                    item.title
                )
                callBackUrl = item.callBackUrl!!
            } else if (item.isBrowser) {
                AppUtils.openBrowser(item.action, requireActivity())
            } else if (item.isWebView) {
                if (item.action.isNotEmpty()) {
                }
            }
        else
            getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                override fun onConfirm() {
                    onWalletDetailsActionClick(item)
                }
            })
    }

    private fun walletPointAction() {
        Log.i(TAG, "walletPointAction: ")
        // Nothing happens until the wallet-points flow has emitted a non-empty list and set
        // walletGiftItem.
        if (::walletGiftItem.isInitialized) {
            storeTitle = if (walletGiftItem.detailTitle.isEmpty())
                getString(R.string.store)
            else
                walletGiftItem.detailTitle
            // Page items skip the national-code check. Every other kind needs a code first and
            // retries through the confirm callback.
            if (walletGiftItem.isPage) {
                walletPointBannerPageId = walletGiftItem.pageId ?: ""
                navigateToGivenPage(walletGiftItem.action)
            } else if (!sp.userHasNationalCode()) {
                getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                    override fun onConfirm() {
                        walletPointAction()
                    }
                })
            } else if (walletGiftItem.isExtraService) {
                isWebViewOpen = walletGiftItem.isWebView
                clientId = walletGiftItem.id!!
                viewModel.requestToGenerateTokenForService(
                    walletGiftItem.scope!!,
                    walletGiftItem.id!!,
                    walletGiftItem.action,
                    walletGiftItem.detailTitle
                )
                callBackUrl = walletGiftItem.callBackUrl!!
            } else if (walletGiftItem.isWebView) {
                // Example: a web-view item with an action url and detail title "Gifts" sets
                // storePageUrl to that url and storeTitle to "Gifts". The STORE route then opens
                // that url in the web view.
                if (walletGiftItem.action.isNotEmpty()) {
                    storePageUrl = walletGiftItem.action
                    navigateToGivenPage(PageName.STORE.toString())
                }
            }
        }
    }

    /**
     * The central router. A null name is ignored. The name is upper-cased and compared with
     * PageName constant names, so "charge" and "CHARGE" both reach the CHARGE branch. Names with
     * no branch fall through to the game lookup at the end.
     */
    fun navigateToGivenPage(pageName: String?) {
        Log.d(TAG, "navigateToGivenPage $pageName")
        if (pageName == null) return
        when (pageName.uppercase()) {
            PageName.REDEEM_GIFT_CARD.name -> navigateTo(ActionOnlyNavDirections(R.id.actionWalletToGiftCard))

            // HOME and SECURITY_SETTING match but do nothing.
            PageName.HOME.name -> {
            }
            PageName.CHARGE_WALLET.name -> {
                increaseWallet()
            }

            PageName.CASH_OUT.name -> {
                openCashoutFragment()
            }

            PageName.CARD_BALANCE.name -> {
                // Card balance and card-to-card pass the cached cardsResponse. It is null after a
                // cards broadcast with an empty list, and these routes send users who are not
                // logged in to the login activity.
                navigateIfLoggedIn(NewWalletFragmentDirections.newToBalance(viewModel.cardsResponse))
            }

            PageName.CARD_TO_CARD.name -> {
                navigateIfLoggedIn(NewWalletFragmentDirections.walletToC2c(viewModel.cardsResponse))
            }

            PageName.REQUEST_VEE_CARD.name -> {
                (view?.findViewById<View>(R.id.parentViewpager) as ViewPager2).currentItem = 3
                viewModel.isBankCardCreatedBefore()
            }

            PageName.TRANSACTIONS.name -> {
                navigateTo(NewWalletFragmentDirections.walletToTransaction("WALLET_TRANSACTION_ALL"))
            }

            PageName.REWARDS.name -> {
                // REWARDS and LOTTERY both open the won-rewards screen with "LOTTERY". CAMPAIGN
                // and DISCOUNTS pass their own keys.
                navigateTo(NewWalletFragmentDirections.navigateOnClubWonRewards("LOTTERY"))
            }

            PageName.LOTTERY.name -> {
                navigateTo(NewWalletFragmentDirections.navigateOnClubWonRewards("LOTTERY"))
            }

            PageName.CAMPAIGN.name -> {
                navigateTo(NewWalletFragmentDirections.navigateOnClubWonRewards("CAMPAIGN"))
            }

            PageName.DISCOUNTS.name -> {
                navigateTo(NewWalletFragmentDirections.navigateOnClubWonRewards("DISCOUNTS"))
            }

            PageName.GIFT.name -> {
                navigateTo(ActionOnlyNavDirections(R.id.actionWalletToGiftCard))
            }

            PageName.CHARGE.name -> {
                navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_cardCharge))
            }

            PageName.PACKAGE.name -> {
                navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_simPackageMobileNumber))
            }

            PageName.BILL.name -> {
                navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_billSelectService))
            }

            PageName.BILL_ELECTRICITY.name -> {
                navigateTo(NewWalletFragmentDirections.actionWalletToBillInquiry(false, false, null, BillType.electricity))
            }
            PageName.BILL_WATER.name -> {
                navigateTo(NewWalletFragmentDirections.actionWalletToBillInquiry(false, false, null, BillType.water))
            }
            PageName.BILL_PHONE.name -> {
                navigateTo(NewWalletFragmentDirections.actionWalletToBillInquiry(false, false, null, BillType.mobile))
            }
            PageName.BILL_GAS.name -> {
                navigateTo(NewWalletFragmentDirections.actionWalletToBillInquiry(false, false, null, BillType.gas))
            }

            PageName.STORE.name -> {
                // Both STORE and WEBVIEW open storePageUrl with storeTitle. Callers such as
                // handleIntents and walletPointAction set those fields before they route here.
                navigateTo(
                    NewWalletFragmentDirections.navigateToWebView(
                        storePageUrl!!,
                        storeTitle!!
                    )
                )
            }

            PageName.STORE_LANDING.name -> {
                navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_bamazood_fragment))
            }

            PageName.WEBVIEW.name -> {
                navigateTo(
                    NewWalletFragmentDirections.navigateToWebView(
                        storePageUrl!!,
                        storeTitle!!
                    )
                )
            }

            PageName.PROFILE.name -> {
                navigateTo(NewWalletFragmentDirections.actionWalletToProfile("", ""))
            }

            PageName.MANAGE_CARDS.name -> {
                navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_cardManagement))
            }

            PageName.NOTIFICATIONS.name -> {
                navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_notification))
            }

            PageName.SECURITY_SETTING.name -> {
            }

            PageName.FAQ.name -> {
                navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_faq))
            }

            PageName.INVITE_FRIENDS.name -> {
                Log.d(TAG, "inviteFriends: ")
                var sent = false
                // invitationText is a template. Each {{firstname}}, {{lastname}}, {{msisdn}},
                // {{referralMsisdn}}, {{clubVoucher}} and {{nationalCode}} is replaced from the
                // stored profile, the stored mobile number and the first club's voucher. Example:
                // "Join with {{msisdn}}" becomes "Join with " followed by the stored mobile
                // number.
                AppConfig.appConfig?.let { appConfig ->
                    appConfig.invitationText?.let { s1 ->
                        try {
                            var s = s1
                            val profile = ProfileRes.getFromStorage()
                            val first = profile.firstName
                            val last = profile.lastName
                            val mobile: String = viewModel.sharedPref.mobileNumber
                            val referralMsisdn = profile.attributes.referralUser
                            val clubVoucher = ProfileRes.getClub()[0].voucher
                            val nationalCode = profile.attributes.nationalCode
                            s = s.replace("{{firstname}}", first)
                            s = s.replace("{{lastname}}", last)
                            s = s.replace(
                                "{{msisdn}}",
                                mobile
                            )
                            s = s.replace(
                                "{{referralMsisdn}}",
                                referralMsisdn
                            )
                            s = s.replace(
                                "{{clubVoucher}}",
                                clubVoucher
                            )
                            s = s.replace(
                                "{{nationalCode}}",
                                nationalCode
                            )
                            AppUtils.shareText(requireContext(), s)
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                            showInviteFriendsMessage()
                        }
                        sent = true
                    }
                }
                // no invitation text configured: share the default message
                if (!sent)
                    showInviteFriendsMessage()
            }

            PageName.ABOUT_US.name -> {
                navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_aboutUs))
            }

            PageName.CONTACT_US.name -> {
                navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_contactUs))
            }

            PageName.LOGOUT.name -> {
                exitFromAccount()
            }

            PageName.CHOOSE_CLUB.name -> {
                // This opens the club selection only when no club is active. With an active club,
                // CHOOSE_CLUB does nothing.
                if (!viewModel.isClubActive())
                    onSupportActivationClicked(ClubEnum.PERCENTAGE)
            }
            // The branches from here to CLUB_SUPPORT all share one gate. With an active club they
            // open the page. Without one they show a message and start the club activation flow
            // with PERCENTAGE, which opens the club selection sheet.
            PageName.KEEPY_UPPY.name -> {
                if (viewModel.isClubActive())
                    onJuggleClicked()
                else {
                    showMessage(
                        getString(R.string.juggleChanllengeEnableRegisrtion),
                        isError = true
                    )
                    onSupportActivationClicked(ClubEnum.PERCENTAGE)
                }
            }

            PageName.GAME_LANDING.name -> {
                if (viewModel.isClubActive())
                    onGameLandingClicked()
                else {
                    showMessage(
                        getString(R.string.juggleChanllengeEnableRegisrtion),
                        isError = true
                    )
                    onSupportActivationClicked(ClubEnum.PERCENTAGE)
                }
            }

            PageName.CLUB_SERVICES.name -> {
                if (viewModel.isClubActive())
                    navigateTo(NewWalletFragmentDirections.navigateToMyTeam("MY_TEAM"))
                else {
                    showMessage(
                        getString(R.string.not_subscribed_yet),
                        isError = false
                    )
                    onSupportActivationClicked(ClubEnum.PERCENTAGE)
                }
            }

            PageName.MY_TEAM.name -> {
                if (viewModel.isClubActive())
                    navigateTo(NewWalletFragmentDirections.navigateToMyTeam(PageName.MY_TEAM.name))
                else {
                    showMessage(
                        getString(R.string.not_subscribed_yet),
                        isError = false
                    )
                    onSupportActivationClicked(ClubEnum.PERCENTAGE)
                }
            }

            PageName.LEAGUE_TABLE.name -> {
                if (viewModel.isClubActive())
                    navigateTo(
                        NewWalletFragmentDirections.navigateToMyTeam(
                            PageName.LEAGUE_TABLE.name
                        )
                    )
                else {
                    showMessage(
                        getString(R.string.not_subscribed_yet),
                        isError = false
                    )
                    onSupportActivationClicked(ClubEnum.PERCENTAGE)
                }
            }

            PageName.PLAYER_RATING.name -> {
                if (viewModel.isClubActive())
                    navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_player_rating_fragment))
                else {
                    showMessage(
                        getString(R.string.not_subscribed_yet),
                        isError = false
                    )
                    onSupportActivationClicked(ClubEnum.PERCENTAGE)
                }
            }
            PageName.CLUB_SUPPORT.name -> {
                if (viewModel.isClubActive()) {
                    navigateTo(ActionOnlyNavDirections(R.id.actionToDonateFragment))
                } else {
                    showMessage(
                        getString(R.string.not_subscribed_yet),
                        isError = false
                    )
                    onSupportActivationClicked(ClubEnum.PERCENTAGE)
                }
            }
            PageName.GIFT_SCANNER.name -> {
                navigateTo(NewWalletFragmentDirections.navigateToGiftScanner(true))
            }
            PageName.WALLET_BALANCE_LANDING.name -> {
                navigateTo(
                    NewWalletFragmentDirections.navigateToWalletCard(
                        storeTitle ?: "", walletPointBannerPageId
                    )
                )
            }
            else -> {
                Log.e(
                    TAG,
                    "navigateToGivenPage: page $pageName  is Not Supported, Going to check if it's a game"
                )
                // The game is matched by exact name against the pageName as passed in, not the
                // upper-cased form. An unknown name that matches no game returns silently after
                // the error log.
                val game = viewModel.getGames().firstOrNull { it.name == pageName } ?: return
                if (viewModel.isClubActive()) {
                    Log.d(TAG, "navigateToGivenPage: Game Details ${game}")
                    // The game names are saved to AppSession before navigating, and the web game
                    // page is opened with the game's action, title, banner and code.
                    AppSession.saveGameEnglishName(game.englishName)
                    AppSession.saveGamePersianName(game.persianName)
                    navigateTo(
                        NewWalletFragmentDirections.actionGoToGamePage(
                            action = game.action,
                            title = game.title,
                            gameType = GameType.WEB_GAME,
                            banner = game.banner,
                            gameCode = game.code
                        )
                    )
                } else {
                    Log.d(TAG, "navigateToGivenPage: subscribe to club first")
                    showMessage(
                        getString(R.string.juggleChanllengeEnableRegisrtion),
                        isError = true
                    )
                    onSupportActivationClicked(ClubEnum.PERCENTAGE)
                }
            }
        }
    }

    fun showInviteFriendsMessage() {
        // The share text is the two invite strings joined by a newline and space, followed by the
        // stored mobile number in «» on its own line.
        val message = requireActivity().getString(R.string.invite_friends_message) +
                "\n " + requireActivity().getString(R.string.invite_friends_message_with_number)
        val referrerNumber = "«${viewModel.sharedPref.mobileNumber}»"
        AppUtils.shareText(requireContext(), "$message\n $referrerNumber")
    }

    /**
     * This checks ProfileRes.isAnyClubActive rather than the view model's isClubActive used by the
     * router. It opens the first game flagged isKeepieUppie, and returns silently when no such
     * game exists.
     */
    private fun onJuggleClicked() {
        Log.d(TAG, "onJuggleClicked: ")
        logEvent(eventName = clickEventPrefix + "game_landing")
        if (ProfileRes.isAnyClubActive()) {
            val jugglingModel = viewModel.getGames().firstOrNull { it.isKeepieUppie } ?: return
            AppSession.saveGameEnglishName(jugglingModel.englishName)
            AppSession.saveGamePersianName(jugglingModel.persianName)
            navigateTo(
                NewWalletFragmentDirections.actionGoToGamePage(
                    gameType = GameType.JUGGLE,
                    banner = jugglingModel.banner,
                    gameCode = jugglingModel.code
                )
            )
            return
        }
        showSnackMessage(R.string.juggleChanllengeEnableRegisrtion, true)
        onSupportActivationClicked(ClubEnum.PERCENTAGE)
    }

    /**
     * Uses the same club gate as onJuggleClicked and opens the game landing screen when a club is
     * active.
     */
    fun onGameLandingClicked() {
        Log.d(TAG, "onGameLandingClicked: ")
        if (ProfileRes.isAnyClubActive())
            navigateTo(ActionOnlyNavDirections(R.id.actionToGameLandingFragment))
        else {
            showSnackMessage(R.string.juggleChanllengeEnableRegisrtion, true)
            onSupportActivationClicked(ClubEnum.PERCENTAGE)
        }
    }

    /**
     * Does nothing when any club is already active. PERCENTAGE opens the club selection sheet,
     * whose callback re-enters this method with the chosen club. Any other club navigates straight
     * to its support page. A sheet that returns PERCENTAGE again reopens the sheet.
     */
    fun onSupportActivationClicked(clubEnum: ClubEnum) {
        Log.d(TAG, "onSupportActivationClicked: ")
        logEvent(eventName = clickEventPrefix + "support_activation")
        if (!ProfileRes.isAnyClubActive()) {
            if (clubEnum == ClubEnum.PERCENTAGE) {
                val dialog = ClubSelectBottomSheet {
                    onSupportActivationClicked(it)
                }
                dialog.show(childFragmentManager, ClubSelectBottomSheet::class.java.simpleName)
            }
            else
                navigateTo(NewWalletFragmentDirections.navigateToClubSupport(clubEnum))
        }
    }

    fun openCashoutFragment() {
        Log.d(TAG, "openCashoutFragment:")
        if (sp.userHasNationalCode())
            navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_cashoutAmount))
        else
            getNationalCode(object : GetNationalCodeBottomSheet.NationalCodeCallback {
                override fun onConfirm() {
                    openCashoutFragment()
                }
            })
    }

    /**
     * Users who are not logged in go to the login activity with the zoom animation, and the
     * requested destination is not kept.
     */
    fun navigateIfLoggedIn(destination: NavDirections) {
        Log.d(TAG, "navigateIfLogin: ")
        if (sp.userIsLogin())
            navigateTo(destination)
        else {
            startActivity(Intent(requireActivity(), LoginRegisterActivity::class.java))
            requireActivity().overridePendingTransition(
                R.anim.zoom_in,
                R.anim.nav_default_exit_anim
            )
        }
    }

    private fun exitFromAccount() {
        Log.d(TAG, "exitFromAccount: ")
        // User data and caches are cleared before the login activity starts. NEW_TASK with
        // CLEAR_TASK then removes the current task, so back cannot return to the wallet.
        viewModel.sharedPref.clearUserData()
        clearUserCache()
        startActivity(
            Intent(
                requireActivity(),
                LoginRegisterActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
        requireActivity().overridePendingTransition(
            R.anim.zoom_in, R.anim.nav_default_exit_anim
        )
    }

    fun showInfoDialog(title: String, message: String) {
        Log.d(TAG, "showInfoDialog: ")
        // The dialog gets a weak reference to the activity and a single close button that
        // dismisses it. Tapping outside also cancels it.
        val reference = WeakReference(requireActivity())
        val close = requireContext().getString(R.string.close)
        DialogUtils.showDialog(
            reference,
            title,
            message,
            negativeButtonText = close,
            isCancelable = true,
            onNegativeClick = {}
        )
    }

    /**
     * Maps a pager position to a detail panel. Localization 0 has three positions: bank card,
     * cash, credit. Any other value has six, where 4 and 5 repeat the credit and club panels of 0
     * and 1. Example: the initial call with 2 shows the credit panel for localization 0 and the
     * bank-card panel otherwise.
     */
    fun updateWalletDetailsStub(position: Int) {
        Log.d(TAG, "updateWalletDetailsStub: $position")
        if (AppSession.localization == 0) {
            when (position) {
                0 -> showBankCardStub()
                1 -> showCashStub()
                2 -> showCreditStub()
            }
        } else {
            when (position) {
                0 -> showCreditStub()
                1 -> showClubStub()
                2 -> showBankCardStub()
                3 -> showCashStub()
                4 -> showCreditStub()
                5 -> showClubStub()
            }
        }
    }

    private fun showBankCardStub() {
        Log.d(TAG, "showBankCardStub: ")
        // Each show method hides the other three panels, fades its own panel to full alpha and
        // sets its button listeners again each time it is shown.
        binding.walletCashPocketDetails.visibility = View.GONE
        binding.walletClubPocketDetails.visibility = View.GONE
        binding.walletBankCardPocketDetails.animate().alpha(1.0f).setDuration(1000L)
        binding.walletBankCardPocketDetails.visibility = View.VISIBLE
        binding.walletCreditPocketDetails.visibility = View.GONE
        binding.walletBankCardBalanceBtn.setOnClickListener {
            navigateToGivenPage(PageName.CARD_BALANCE.name)
        }
        binding.walletBankCardCardToCardBtn.setOnClickListener {
            navigateToGivenPage(PageName.CARD_TO_CARD.name)
        }
    }

    private fun showCashStub() {
        Log.d(TAG, "showCashStub: ")
        binding.walletCashPocketDetails.animate().alpha(1.0f).setDuration(1000L)
        binding.walletCashPocketDetails.visibility = View.VISIBLE
        binding.walletClubPocketDetails.visibility = View.GONE
        binding.walletBankCardPocketDetails.visibility = View.GONE
        binding.walletCreditPocketDetails.visibility = View.GONE
        // The tracking events run after the navigation call, on each cash-out or increase tap.
        ClickUtils.setSafeClickListener(binding.walletCashPocketDetailsDecreaseBtn) {
            Log.d(TAG, "updateWalletDetailsStub: cash out ")
            logEvent(eventName = clickEventPrefix + "cash_out")
            openCashoutFragment()
            trackEvent("exm0q5", isUnique = true)
        }
        ClickUtils.setSafeClickListener(binding.walletCashPocketDetailsIncreaseBtn) {
            Log.i(TAG, "updateWalletDetailsStub: wallet increase")
            logEvent(eventName = clickEventPrefix + "wallet_increase")
            increaseWallet()
            trackEvent("2w37xg", isUnique = true)
        }
    }

    private fun showClubStub() {
        Log.d(TAG, "showClubStub: ")
        binding.walletCashPocketDetails.visibility = View.GONE
        binding.walletCashPocketDetails.post { }
        binding.walletBankCardPocketDetails.visibility = View.GONE
        binding.walletBankCardPocketDetails.post { }
        binding.walletCreditPocketDetails.visibility = View.GONE
        binding.walletCreditPocketDetails.post { }
        // This animates the club panel being shown.
        binding.walletClubPocketDetails.animate().alpha(1.0f).setDuration(1000L)
        binding.walletClubPocketDetails.visibility = View.VISIBLE
        binding.walletClubPocketDetails.post { }
        // The club state's theme flag chooses between the two-button layout and the single
        // guidance button.
        if (viewModel.clubModelState.value.hasTheme) {
            binding.walletClubPocketDetailsSingleBtnLayout.visibility = View.GONE
            binding.walletClubPocketDetailsDoubleBtnLayout.visibility = View.VISIBLE
        } else {
            binding.walletClubPocketDetailsDoubleBtnLayout.visibility = View.GONE
            binding.walletClubPocketDetailsSingleBtnLayout.visibility = View.VISIBLE
        }
        binding.walletClubPocketDetailsMyTeamBtn.setOnClickListener {
            navigateToGivenPage(PageName.MY_TEAM.name)
        }
        binding.walletClubPocketDetailsGameBtn.setOnClickListener {
            navigateToGivenPage(PageName.GAME_LANDING.name)
        }
        ClickUtils.setSafeClickListener(binding.walletClubPocketDetailsSingleBtnLayout) {
            Log.d(TAG, "showClubStub: walletClubPocketDetailsSingleBtnLayout:")
            val sheet: BaseBottomSheet = ClubFanGuidanceBottomSheet()
            sheet.showSheet(this, childFragmentManager, ClubFanGuidanceBottomSheet::class.java.simpleName)
        }
    }

    private fun showCreditStub() {
        Log.d(TAG, "showCreditStub: ")
        binding.walletClubPocketDetails.visibility = View.GONE
        binding.walletCashPocketDetails.visibility = View.GONE
        binding.walletBankCardPocketDetails.visibility = View.GONE
        binding.walletCreditPocketDetails.animate().alpha(1.0f).setDuration(1000L)
        binding.walletCreditPocketDetails.visibility = View.VISIBLE
        binding.walletCreditPocketDetailsChargeBtn.setOnClickListener {
            navigateToGivenPage(PageName.CHARGE.name)
        }
        binding.walletCreditPocketDetailsPackageBtn.setOnClickListener {
            navigateToGivenPage(PageName.PACKAGE.name)
        }
    }

    /**
     * The handlers from here to handleCampaign are the callbacks given to pagerAdapter. Most of
     * them route through navigateToGivenPage, so the same gates apply as for other entry points.
     */
    private fun handleBalanceBillPayment() {
        Log.d(TAG, "onWalletDetailsActionClicked:  billPayment")
        logEvent(eventName = clickEventPrefix + "bill_payment")
        navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_billSelectService))
    }

    private fun handleBalanceChargeCard() {
        Log.d(TAG, "onWalletDetailsActionClicked: chargeCard")
        logEvent(eventName = clickEventPrefix + "charge_card")
        navigateTo(ActionOnlyNavDirections(R.id.action_wallet_to_cardCharge))
    }

    private fun handleBalancePaymentFromWallet() {
        Log.d(TAG, "onWalletDetailsActionClicked: paymentFromWallet")
        logEvent(eventName = clickEventPrefix + "payment_wallet")
        navigateToGivenPage(PageName.CARD_TO_CARD.name)
    }

    private fun handleBalancePaymentFromBank() {
        logEvent(eventName = clickEventPrefix + "payment_bank_card")
        Log.d(TAG, "onWalletDetailsActionClicked: paymentFromBankCard")
        navigateToGivenPage(PageName.CARD_BALANCE.name)
    }

    private fun handleBalanceWalletIncrease() {
        Log.d(TAG, "onWalletDetailsActionClicked: walletIncrease")
        logEvent(eventName = clickEventPrefix + "wallet_increase")
        increaseWallet()
    }

    private fun handleBalanceBankIncrease() {
        Log.d(TAG, "onWalletDetailsActionClicked: bankIncrease")
        logEvent(eventName = clickEventPrefix + "wallet_bank_increase")
        navigateToGivenPage(PageName.MANAGE_CARDS.name)
    }

    private fun handleClubSupport() {
        Log.d(TAG, "onWalletDetailsActionClicked: support")
        navigateToGivenPage(PageName.CLUB_SUPPORT.name)
    }

    private fun navigateToClubHeroes() {
        navigateToGivenPage(PageName.PLAYER_RATING.name)
    }

    private fun handleCampaign() {
        navigateToGivenPage(PageName.CAMPAIGN.name)
    }

    /*********************************************************
     ****************** Register BroadCast *******************
     *********************************************************/
    private fun setupLocalBroadCastReceiver() {
        Log.d(TAG, "setupLocalBroadCastReceiver: ")
        // Listens for BROADCAST_UPDATE_SOURCE_CARDS. The receiver is removed in onDestroyView.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            cardsUpdateReceiver, IntentFilter("BROADCAST_UPDATE_SOURCE_CARDS")
        )
    }

    override fun onLike() {
        logEvent(eventName = clickEventPrefix + "like")
        Log.i(TAG, "onLike: fan club : ")
        // Forwards a like tap from the club card adapter to the view model after logging the
        // click.
        viewModel.likeClub()
    }

    override fun onDetails(clubEnum: ClubEnum) {
        Log.i(TAG, "onDetails: club : $clubEnum")
        // Opens the fan club details sheet for any club value, using the fixed tag "tag".
        FanClubDetailsBottomSheet().show(childFragmentManager, "tag")
    }

    /**
     * Reads the SOURCE_CARDS list from the broadcast and passes it to the view model. A missing
     * extra does nothing. An empty list also sets cardsResponse to null, so the card balance and
     * card-to-card routes then receive null.
     */
    private val cardsUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            Log.d(TAG, "onReceive: ")
            intent?.extras?.getParcelableArrayList<CardsRes>("SOURCE_CARDS")?.let {
                Log.i(TAG, "onReceive: update card broadcast ${it.size}")
                viewModel.updateSourceCards(it)
                if (it.isEmpty())
                    viewModel.cardsResponse = null
            }
        }
    }

    /**
     * Any broadcast for update_balance_from_fruit reloads the credit. The intent's content is not
     * read.
     */
    private val balanceUpdateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            Log.i(TAG, "onReceive: balance for market")
            viewModel.getUserCredit()
        }
    }

    private fun registerBroadCast() {
        Log.i(TAG, "registerBroadCast: ")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            balanceUpdateReceiver, IntentFilter(
                "update_balance_from_fruit"
            )
        )
    }

    /**
     * Any broadcast for BROADCAST_ADDED_NEW_CARD reloads the source cards from the view model.
     */
    private val newCardReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent?) {
            Log.d(TAG, "onReceive: receive broadcast for added new card")
            viewModel.getUserSourceCards()
        }
    }

    private fun registerBroadCastForAddingNewCard() {
        Log.d(TAG, "registerBroadCastForAddingNewCard: ")
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(
            newCardReceiver, IntentFilter(
                "BROADCAST_ADDED_NEW_CARD"
            )
        )
    }

    /**
     * Runs once per view. It sets the charge, bill and gift button listeners and then configures
     * the pager and tab indicator. The gift button acts only after giftCardFlow has delivered a
     * detail.
     */
    private fun initFragment() {
        Log.d(TAG, "initView:")
        binding.walletChargeBtn.setOnClickListener {
            handleBalanceChargeCard()
        }
        binding.walletBillPayBtn.setOnClickListener {
            handleBalanceBillPayment()
        }
        ClickUtils.setSafeClickListener(binding.walletGiftsBtn) {
            giftCardDetail?.let { onGiftCardNavigate(it) }
        }

        Log.d(TAG, "showTourGuide: ")
        with(binding.parentViewpager) {
            adapter = pagerAdapter
            // The tab indicator starts at position 1 and the pager at item 2, without animation.
            // offscreenPageLimit 4 keeps up to four pages on each side of the current one laid
            // out.
            binding.tabLayout.setCurrentPosition(1)
            setCurrentItem(2, false)
            offscreenPageLimit = 4
            setPageTransformer(CardStackPageTransformer())
            // Every page change moves the tab indicator and swaps the detail panel to the one for
            // the new position.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    binding.tabLayout.onPageSelected(position)
                    updateWalletDetailsStub(position)
                }
            })
        }

        with(binding.tabLayout) {
            setSliderWidth(resources.getDimension(R.dimen.space8))
            val height = resources.getDimension(R.dimen.space8)
            setSliderHeight(height)
            setSlideMode(3)
            setIndicatorStyle(0)
            setOrientation(3)
            setPageSize(4)
        }

        // The pager was moved to item 2 before this callback was registered, so onPageSelected did
        // not run for it. This call shows the matching panel for the starting page.
        updateWalletDetailsStub(2)
    }

    /**
     * Starts as true so that the first view runs initFragment. onViewCreated clears it and
     * onDestroyView sets it again.
     */
    private var isInitialized: Boolean = true

    /**
     * Inputs for the STORE and WEBVIEW routes and the in-app web view title, set by intents,
     * wallet-point actions and wallet detail actions.
     */
    var storePageUrl: String? = ""
    var storeTitle: String? = ""
    /**
     * Set by giftCardFlow and read by the gift button. It stays null until the first emission.
     */
    var giftCardDetail: GiftCardDetailResp? = null
    lateinit var walletGiftItem: WalletPointsAdapterModel
    var walletPointBannerPageId: String = ""

    /**
     * Shared by all three service adapters, and indexed by the position handleServiceClick
     * receives.
     */
    private val extraServiceItems = arrayListOf<ExtraServiceItemModel>()
    private var clientId = ""
    /**
     * Read by the token observer. true, the default, opens the token url in the in-app web view,
     * and false opens it in the browser.
     */
    private var isWebViewOpen = true
    private val tourBundle = Bundle()

}

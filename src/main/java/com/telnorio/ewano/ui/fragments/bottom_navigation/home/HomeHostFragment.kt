/*
 * Drives the Home tab screen. onViewCreated attaches three lists to lazily created adapters,
 * starts a set of collectors in the view lifecycle scope, and registers saved-state and
 * fragment-result listeners. It then consumes launch data: a deep-link path, notification extras
 * and a stored IPG callback. A deep link is resolved to a balance by its type, the balance list
 * scrolls to it, and navigateToBalanceBanner opens the banner, but only while home is the current
 * destination and the balance has been received. The view model holds the shared state, while the
 * activity's intent is read first and then cleared so a recreated view does not replay it.
 */
package com.telnorio.ewano.ui.fragments.bottom_navigation.home

import banner.BalanceAdapter
import banner.HomeBannerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.PrileRaEntranceType
import com.telnorio.ewano.core.data.source.entity.GalnoDexEntity.GalnoDexPaymentModel
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.home.BalanceBannerNavigateObject
import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceEntity
import com.telnorio.ewano.core.domain.credit.close.CreditDeepLinkStep
import com.telnorio.ewano.core.util.extractPathSegment
import com.telnorio.ewano.data.enums.NotificationCategoryType
import com.telnorio.ewano.ui.activity.MainActivity
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import com.telnorio.ewano.databinding.FragmentHomeHostBinding as HomeHostBinding
import app.helpers.getCenterInWindow
import app.helpers.getSavedStateLiveData
import app.helpers.makeGone
import app.helpers.makeVisible
import app.helpers.setDebouncedClickListener
import home.navigation.HomeHostStopLoadingCollector
import home.navigation.HomeHostVisibilityCollector
import home.navigation.HomeStateFlowCollector
import home.navigation.HomeStateCollector
import home.navigation.HomeEventCollectingLambda
import home.navigation.collectHomeEvents
import home.navigation.collectHomeFlow
import home.navigation.HomeHostBinder
import home.navigation.HomeHostEventCollector
import home.navigation.HomeHostLifecycleStarter
import home.navigation.HomeHostProvider
import home.navigation.HomeHostRequestCollector
import home.navigation.HomeHostStartedCollector
import home.navigation.HomeHostStateObserver
import home.navigation.HomeResultListener
import home.navigation.HomeQrResultHandler as HomeResultObserver
import home.navigation.HomeStartedLambda
import home.navigation.HomeStateCollectingLambda
import home.navigation.collectWhileStarted
import home.navigation.PageConfigLoader
import home.navigation.PageLoadLambda
import home.navigation.collectWhenStarted
import home.navigation.ActionHomeHostFragmentToBalanceBannerFragment
import home.navigation.ActionHomeHostFragmentToCampaignBalanceBannerFragment
import home.navigation.ValuePropositionClickAction
import app.image.ImageLoader
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import shop.home.ScrollListener
import observers.ObserverAdapter
import app.ui.dialog.viewBinding
import app.ui.delegates.CircleIndicatorDecoration
import app.ui.delegates.DelegateAdapter

/**
 * Host screen of the Home tab: balances, banners, service grid and value propositions.
 */
@AndroidEntryPoint
class HomeHostFragment :
    Hilt_HomeHostFragment(R.layout.fragment_home_host) {

    /**
     * Used both as the event name logged in onCreate and as the screen name tracked in
     * onViewCreated.
     */
    val TAG: String = "HomeHostFragment"

    /**
     * Bound to the fragment's view, so it is only valid while that view exists.
     */
    val binding: HomeHostBinding by viewBinding(HomeHostBinding::bind)

    @Inject
    lateinit var imageUtil: ImageLoader

    /**
     * Shared with the collectors started in onViewCreated; its balances, credit and walletBalance
     * feed navigateToBalanceBanner.
     */
    val viewModel: HomeHostFragmentVM by viewModels()

    /**
     * Each adapter is built by HomeHostProvider on the first access to value; index 0 is installed
     * on the balances list as a BalanceAdapter.
     */
    private val balancesAdapter: Lazy<Any> = lazy(HomeHostProvider(this, 0))

    /**
     * Index 2 is installed on the four-column grid as a DelegateAdapter.
     */
    private val gridAdapter: Lazy<Any> = lazy(HomeHostProvider(this, 2))

    /**
     * Index 1 is installed on the banners list as a HomeBannerAdapter; the casts in onViewCreated
     * throw ClassCastException if the provider returns another type.
     */
    private val bannersAdapter: Lazy<Any> = lazy(HomeHostProvider(this, 1))

    // The adapters under the names the split-out home bodies (HomeStateCollector) read them by.
    val balancesAdapterDelegate: Lazy<Any> get() = balancesAdapter
    val gridAdapterDelegate: Lazy<Any> get() = gridAdapter
    val bannersAdapterDelegate: Lazy<Any> get() = bannersAdapter

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var bannersListLayoutManager: LinearLayoutManager

    /**
     * Turns a deep link into a balance-banner navigation, choosing the resolver by entrance type:
     * PWA uses the web-view deep link, NATIVE uses the native steps, and any other type does
     * nothing. In both branches the balance is found by matching the step's type against
     * viewModel.balances. For example, with balances of types A, B and C and a step of type C,
     * index 2 is scrolled to and that balance is opened. An unmatched type or an unexpected step
     * kind returns without effect.
     */
    suspend fun handleDeepLinkStep(deepLinkUrl: String) {
        when (viewModel.prileRaUseCase.getPrileRaEntranceType()) {
            PrileRaEntranceType.PWA -> {
                val step = viewModel.prileRaUseCase.provideWebViewDeeplink(deepLinkUrl)
                if (step is CreditDeepLinkStep.WebViewDeepLink) {
                    val index = viewModel.balances.indexOfFirst { it.type == step.type }
                    if (index == -1) {
                        return
                    }
                    val balance = viewModel.balances.getOrNull(index) ?: return
                    binding.balancesList.smoothScrollToPosition(index)
                    // Gives the smooth scroll 300 ms to move the list before navigating away.
                    delay(300L)
                    navigateToBalanceBanner(balance, deepLinkUrl = step.deepLinkUrl)
                }
            }
            PrileRaEntranceType.NATIVE -> {
                val step = viewModel.prileRaUseCase.provideSteps(deepLinkUrl)
                if (step !is CreditDeepLinkStep.NativeDeepLink) {
                    return
                }
                val index = viewModel.balances.indexOfFirst { it.type == step.type }
                if (index == -1) {
                    return
                }
                val balance = viewModel.balances.getOrNull(index) ?: return
                binding.balancesList.smoothScrollToPosition(index)
                delay(300L)
                // Passes the native destination and leaves deepLinkUrl at its null default, so the
                // banner receives only one of the two.
                navigateToBalanceBanner(balance, destination = step.destination)
            }
            else -> return
        }
    }

    /**
     * Same lookup as the PWA branch of handleDeepLinkStep, but without checking the entrance type
     * first; a step that is not a WebViewDeepLink is ignored.
     */
    suspend fun handleWebViewDeepLink(deepLinkUrl: String) {
        val step = viewModel.prileRaUseCase.provideWebViewDeeplink(deepLinkUrl)
        if (step is CreditDeepLinkStep.WebViewDeepLink) {
            val index = viewModel.balances.indexOfFirst { it.type == step.type }
            if (index == -1) {
                return
            }
            val balance = viewModel.balances.getOrNull(index) ?: return
            binding.balancesList.smoothScrollToPosition(index)
            delay(300L)
            navigateToBalanceBanner(balance, deepLinkUrl = step.deepLinkUrl)
        }
    }

    /**
     * Suspends until both the propositions and the configuration have arrived. It then reveals the
     * first container and, when there are at least two propositions, the second; items beyond the
     * second are not shown. Both containers start the same loaded Animation, and each click action
     * receives the full list plus the index of its own item.
     */
    suspend fun bindValuePropositions() {
        val propositions = viewModel.valuePropositionDeferred.await()
        val configuration = viewModel.configurationDeferred.await()
        val animation = AnimationUtils.loadAnimation(requireContext(), 2130772020)

        val firstBinding = binding
        firstBinding.firstValuePropositionContainer.startAnimation(animation)
        val firstContainer = firstBinding.firstValuePropositionContainer
        firstContainer.visibility = View.VISIBLE
        // Precondition: the list holds at least one item whose image URL is non-null; otherwise
        // these lines throw.
        firstBinding.firstValuePropositionTv.text = propositions[0].title
        imageUtil.loadImage(firstBinding.firstValuePropositionIv, propositions[0].activeImageUrl!!)
        firstContainer.setDebouncedClickListener(ValuePropositionClickAction(this, propositions, configuration, 0))

        if (propositions.size > 1) {
            val secondBinding = binding
            secondBinding.secondValuePropositionContainer.startAnimation(animation)
            val secondContainer = secondBinding.secondValuePropositionContainer
            secondContainer.visibility = View.VISIBLE
            secondBinding.secondValuePropositionTv.text = propositions[1].title
            imageUtil.loadImage(secondBinding.secondValuePropositionIv, propositions[1].activeImageUrl!!)
            secondContainer.setDebouncedClickListener(ValuePropositionClickAction(this, propositions, configuration, 1))
        }
    }

    /**
     * Same mapping as getOrdinalString, usable without a fragment instance. With asWord false, 1
     * to 3 get st, nd and rd, and every other number gets th, so 4 gives 4th. With asWord true, 1
     * to 5 map to words, and any other position, including zero or a negative, falls back to sixth
     * through getOrElse.
     */
    companion object {
        /** getOrdinalString's ordinal for callers without the screen at hand (the banners' event names). */
        fun positionName(position: Int, asWord: Boolean): String =
            if (!asWord) when (position) { 1 -> "1st"; 2 -> "2nd"; 3 -> "3rd"; else -> "${position}th" }
            else listOf("first", "second", "third", "fourth", "fifth").getOrElse(position - 1) { "sixth" }
    }

    /**
     * Examples: (2, false) gives 2nd, (12, false) gives 12th, (5, true) gives fifth and (9, true)
     * gives sixth.
     */
    fun getOrdinalString(position: Int, asWord: Boolean): String {
        if (!asWord) {
            return when (position) {
                1 -> "1st"
                2 -> "2nd"
                3 -> "3rd"
                else -> "${position}th"
            }
        }
        return when (position) {
            1 -> "first"
            2 -> "second"
            3 -> "third"
            4 -> "fourth"
            5 -> "fifth"
            else -> "sixth"
        }
    }

    /**
     * Opens the balance banner for one balance. Navigation is skipped when the current destination
     * has a display name that does not end in homeHostFragment; a null destination or null name
     * lets it continue. After logging the click, it navigates only for balances whose status is
     * Received, with destination or deepLinkUrl carried in the navigate object.
     */
    fun navigateToBalanceBanner(
        balance: HomeBalanceEntity,
        destination: String? = null,
        deepLinkUrl: String? = null,
    ) {
        // Only navigate while the home screen is the current destination.
        val currentDestination = findNavController().currentDestination
        if (currentDestination != null) {
            val destinationName = currentDestination.displayName
            if (destinationName != null && !destinationName.endsWith("homeHostFragment")) {
                return
            }
        }
        // Both logs run before the status check, so clicks on balances that are not yet Received
        // are still recorded.
        logAnalyticsEvent(balance.type, true)
        logEvent(balance.type)
        val isOnBalanceBanner =
            findNavController().currentDestination?.displayName?.endsWith("balanceBannerFragment", false) == true
        val isOnCampaignBalanceBanner =
            findNavController().currentDestination?.displayName?.endsWith("campaignBalanceBannerFragment", false) == true
        if ((!isOnBalanceBanner || !isOnCampaignBalanceBanner) &&
            balance.status == HomeBalanceEntity.HomeBalanceStatus.Received
        ) {
            // The cast requires the host to be MainActivity; any other host throws
            // ClassCastException.
            val activity = requireActivity() as MainActivity
            // The banner screen animates from the position of the balance card.
            activity.balanceContainerLocation = binding.balanceContainer.getCenterInWindow()
            // Color and title are resolved with the current language and the dynamic tag; credit
            // and wallet balance are taken from the view model as they stand at click time.
            val model = BalanceBannerNavigateObject(
                binding.balanceContainer.getCenterInWindow(),
                balance.getColor(balance.type, viewModel.getLanguage(), balance.dynamicBalanceTag),
                false,
                balance.getTitle(balance.dynamicBalanceTag, balance.type, viewModel.getLanguage()),
                balance.type,
                balance.amount,
                balance.prileRaInfo,
                viewModel.credit,
                viewModel.walletBalance,
                balance.dynamicBalanceTag,
                destination,
                deepLinkUrl
            )
            // Types other than DIGITAL and TELECOM go to the plain banner and return. For example,
            // a balance of type TELECOM falls through to the campaign banner below.
            if (balance.type != "DIGITAL" && balance.type != "TELECOM") {
                navigateTo(ActionHomeHostFragmentToBalanceBannerFragment(model))
                return
            }
            navigateTo(ActionHomeHostFragmentToCampaignBalanceBannerFragment(model))
        }
    }

    /**
     * Logs the tag once per fragment creation rather than once per view creation.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        logEvent(TAG)
    }

    // A click on a balance card, reported through the activity's click log.
    private fun logAnalyticsEvent(eventName: String?, doAdjustTrack: Boolean) = setCurrentScreen(eventName, doAdjustTrack)

    /**
     * The banner retry counter is reset only when the fragment itself is destroyed, so it keeps
     * its value across view re-creation.
     */
    override fun onDestroy() {
        viewModel.bannerUseCase.resetRetryCounter()
        super.onDestroy()
    }

    /**
     * Consumes the launching intent in three independent passes: a token extra, an ACTION_VIEW
     * page query parameter and notification extras keyed by Category. Only a present Category
     * clears activity.intent, so a token or page link on its own stays on the intent.
     */
    fun handleIncomingIntent() {
        val activity = requireActivity() as MainActivity
        val token = activity.intent?.getStringExtra("token")
        if (token != null) {
            try {
                // Exceptions from this call are caught and logged, so they do not stop the rest of
                // the intent handling.
                sdk.main.core.M_2.i(context, token, sdk.main.core.ChannelEventType.CLICK)
            } catch (e: Exception) {
                sdk.main.core.SdkLogger.logError("Exception occurred in recording CustomChannelClick, " + e.message, null)
            }
        }

        val action = activity.intent?.action
        if (action != null && action == Intent.ACTION_VIEW) {
            val page = activity.intent?.data?.getQueryParameter("page")
            if (page != null) {
                // Runs in the fragment's lifecycle scope rather than the view's, so it is not
                // cancelled together with the view.
                lifecycleScope.launch { PageConfigLoader(this@HomeHostFragment, page, activity).load() }
            }
        }

        val extras = activity.intent?.extras
        if (extras != null) {
            val category = extras.getString("Category")
            if (category != null) {
                when (category) {
                    NotificationCategoryType.Action.toString() -> {
                        val actionUrl = extras.getString("Action_Url")
                        if (actionUrl != null) {
                            try {
                                // A successful start finishes the activity; if starting the URL
                                // throws, an error message is shown and the activity stays open.
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(actionUrl)))
                                requireActivity().finish()
                            } catch (e: Exception) {
                                showErrorMessage(getString(2132018159))
                            }
                        }
                    }
                    NotificationCategoryType.Page.toString() -> {
                        val pageName = extras.getString("Page_Name")
                        if (pageName != null) {
                            lifecycleScope.launch(block = PageLoadLambda(this, pageName))
                        }
                    }
                    // Web view notifications need no action here; the intent is still cleared
                    // below.
                    NotificationCategoryType.Web_View.toString() -> Unit
                }
                // Setting the intent to null also makes the later setData(null) call in
                // onViewCreated a no-op.
                activity.intent = null
            }
        }
    }

    /**
     * Order matters here. The launch URI is read before handleIncomingIntent may replace the
     * intent with null. The URI's data is cleared only after the deep link has been passed to the
     * view model.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreen(TAG)
        viewModel.defaultMessage = getString(2132018173)
        // reverseLayout is true, so the first banner is laid out from the end side of the
        // horizontal list.
        bannersListLayoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.HORIZONTAL,
            true
        )
        // Launched in the view lifecycle scope, like the collectors below, so each is cancelled
        // when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch(block = HomeHostStartedCollector(this, null) as suspend CoroutineScope.() -> Unit)
        binding.bannersList.addOnScrollListener(ScrollListener(this, 5))

        // The path segment of the launch URI becomes the deep-link code. The intent's data is
        // cleared once the incoming intent has been handled, so a re-created view will not process
        // it a second time.
        val intent = (requireActivity() as MainActivity).intent
        val data = intent?.data
        if (data != null) {
            // Reading the value back means a URI without a usable path segment skips
            // processDeepLink.
            viewModel.deepLinkCode.value = data.extractPathSegment()
            val code = viewModel.deepLinkCode.value
            if (code != null) {
                viewModel.processDeepLink(code, data)
            }
        }

        val banners = binding.bannersList
        banners.layoutManager = bannersListLayoutManager
        banners.adapter = bannersAdapter.value as HomeBannerAdapter
        // Snapping makes each swipe settle on a single banner; the balances list below uses the
        // same helper together with an indicator decoration.
        PagerSnapHelper().attachToRecyclerView(banners)
        viewLifecycleOwner.lifecycleScope.launch { collectHomeFlow() }

        val balances = binding.balancesList
        balances.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        balances.adapter = balancesAdapter.value as BalanceAdapter
        balances.addItemDecoration(CircleIndicatorDecoration(requireContext()))
        PagerSnapHelper().attachToRecyclerView(balances)

        val grid = binding.gridList
        grid.layoutManager = GridLayoutManager(requireContext(), 4)
        grid.adapter = gridAdapter.value as DelegateAdapter

        viewLifecycleOwner.lifecycleScope.launch { collectHomeEvents() }
        viewLifecycleOwner.lifecycleScope.launch { HomeHostEventCollector(this@HomeHostFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { HomeEventCollectingLambda(this@HomeHostFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { HomeStateCollectingLambda(this@HomeHostFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch { HomeHostStateObserver(this@HomeHostFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { HomeHostRequestCollector(this@HomeHostFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { HomeHostLifecycleStarter(this@HomeHostFragment).run() }
        viewLifecycleOwner.lifecycleScope.launch { collectWhileStarted() }
        viewLifecycleOwner.lifecycleScope.launch { collectWhenStarted(this@HomeHostFragment) }
        viewLifecycleOwner.lifecycleScope.launch { HomeStartedLambda(this@HomeHostFragment)() }
        // The wallet balance for a third-party QR payment (HomeStateCollector kind 0: its confirmation sheet).
        viewLifecycleOwner.lifecycleScope.launch { viewModel.walletEvents.collect(HomeStateCollector(this@HomeHostFragment, 0)) }
        viewLifecycleOwner.lifecycleScope.launch(block = HomeHostVisibilityCollector(this, null) as suspend CoroutineScope.() -> Unit)

        // QR results handed back through saved state are routed by key to HomeResultObserver kinds
        // 1, 2 and 3, while the fragment-result keys below go to HomeResultListener kinds 1 to 4.
        getSavedStateLiveData<String>("THIRD_PARTY_QR")?.observe(
            viewLifecycleOwner,
            ObserverAdapter(18, HomeResultObserver(this, 1))
        )
        getSavedStateLiveData<String>("BILL_QR")?.observe(
            viewLifecycleOwner,
            ObserverAdapter(18, HomeResultObserver(this, 2))
        )
        android.support.v4.media.session.FragmentResults.setResultListener(this, "BACK_FROM_BALANCE_BANNER", HomeResultListener(this, 1))
        android.support.v4.media.session.FragmentResults.setResultListener(this, "ACTIVATION_SUCCESS", HomeResultListener(this, 2))
        getSavedStateLiveData<String>("voucher.ewano.app")?.observe(
            viewLifecycleOwner,
            ObserverAdapter(18, HomeResultObserver(this, 3))
        )
        android.support.v4.media.session.FragmentResults.setResultListener(this, "PAYMENT_CONFIRMED", HomeResultListener(this, 3))
        android.support.v4.media.session.FragmentResults.setResultListener(this, "web_view_dl", HomeResultListener(this, 4))

        // Balances are refreshed on every view creation, before any stored IPG callback is
        // consumed.
        viewModel.refreshBalances()
        if (viewModel.getIpgCallback() != null) {
            val paymentStatus = viewModel.getIpgCallback()?.paymentStatus
            // A true status resumes the QR payment. Otherwise the user is sent to the invoice for
            // the stored payment id, or an empty id if none is stored, and the stored callback is
            // removed.
            if (paymentStatus!!) {
                showLoading(true)
                val vm = viewModel
                val gson = Gson()
                val callback = viewModel.getIpgCallback()
                // The callback keeps the QR payment model as a JSON string. It is parsed back into
                // GalnoDexPaymentModel only to get the QR code it was submitted with.
                val qrCode = gson
                    .fromJson(callback?.objectModel, GalnoDexPaymentModel::class.java)
                    .submitModel
                    .qrCode
                val ipgCallback = viewModel.getIpgCallback()
                // The balances used in the payment default to an empty list when the callback has
                // none.
                val usedBalances = ipgCallback?.usedBalances ?: arrayListOf<String>()
                vm.processQrCode(qrCode, usedBalances)
            } else {
                val paymentId = viewModel.getIpgCallback()?.paymentId ?: ""
                navigateTo(
                    android.support.v4.media.session.FragmentResults.homeToInvoice(
                        arrayOf(paymentId),
                        InvoiceTransactionType.PAYMENT.toString(),
                        ""
                    )
                )
                viewModel.ipgCallbackUseCase.removeIpgCallback()
            }
        }

        // The shimmer is shown as the initial loading state once the lists and listeners are in
        // place.
        binding.shimmer.startShimmer()
        binding.shimmer.makeVisible()
        handleIncomingIntent()
        if (data != null) {
            (requireActivity() as? MainActivity)?.intent?.setData(null)
        }
        viewLifecycleOwner.lifecycleScope.launch { HomeStateFlowCollector(this@HomeHostFragment)(this) }
        viewLifecycleOwner.lifecycleScope.launch(block = HomeHostStopLoadingCollector(this, null) as suspend CoroutineScope.() -> Unit)
    }

    /**
     * Toggles the full loading overlay, which is separate from the shimmer; onViewCreated shows it
     * when a successful IPG callback resumes a QR payment.
     */
    fun showLoading(show: Boolean) {
        val root = binding.loadingLayout.root
        if (show) {
            root.makeVisible()
            return
        }
        root.makeGone()
    }
}

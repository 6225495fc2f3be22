/*
 * Gives the app's screens a shared base that reaches the hosting MainActivity for tracking, snack
 * bar messages, loading, keyboard and back handling, and turns a configured service code into a
 * navigation action. openService sorts a code into a browser service, a web view service or
 * anything else, which goes on to openPageByCode. Browser and web view services that have a scope
 * go to the view model's banner token processing, whose collectors start in onViewCreated. Every
 * other service picks its action from the route name of the current destination. onAttach must run
 * before any helper here, as nearly all of them read tempActivity, and onResume replays payment
 * and vellarel callbacks that the activity holds.
 */
package com.telnorio.ewano.ui.fragments.base

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.LocalException
import com.telnorio.ewano.core.data.source.entity.config.BannerTokenEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.data.source.entity.config.configuration.CoreServicesEntity
import com.telnorio.ewano.core.data.source.entity.gift.GiftSubmitOrder
import com.telnorio.ewano.core.data.source.entity.other.DialogListModel
import com.telnorio.ewano.core.data.source.entity.payments.PrileRaNativePaymentEntity
import com.telnorio.ewano.core.data.source.entity.payments.CreditWebViewEntity
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.core.data.source.entity.payments.ThirdPartyPaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.phoneBill.PhoneBillType
import com.telnorio.ewano.core.data.source.remote.apiModel.bill.BillPaymentObjectModel
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.data.enums.CoreServiceType
import com.telnorio.ewano.data.enums.ServiceType
import com.telnorio.ewano.data.enums.StaticService
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.bottom_sheet.GetNationalCodeBottomSheet
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.intro.IntroServicesFragment
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import com.telnorio.ewano.ui.fragments.login.LoginOtpFragment
import com.telnorio.ewano.ui.fragments.splash.SplashFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import app.ui.dialog.DateUtils
import app.ui.dialog.DialogHelper
import com.telnorio.ewano.core.data.source.entity.config.InformationDialogEntity
import java.lang.ref.WeakReference
import java.util.Objects
import javax.inject.Inject
import kotlin.collections.AppHelpers
import kotlinx.coroutines.launch
import app.fragments.flows.BannerTokenCollectLambda
import app.fragments.flows.DirectDebitStateLambda
import app.cardselection.BottomSheetListener
import ui.snackbar.SnackbarHelper.showSnackbar as showMessage
import androidx.navigation.fragment.NavHostFragment.Companion.findNavController as getNavController
import utils.fragmentName
import app.helpers.hideKeyboard
import app.helpers.hideKeyboardInFragment
import app.helpers.hideSoftKeyboard
import app.helpers.navigateWithDirection
import app.helpers.setStatusBarColor
import viewhelpers.ViewHelper
import viewlisteners.ViewListener

/**
 * Open base class of the screens, built with a layout id that it passes up to Hilt_BaseFragment;
 * Hilt fills configSharedUseCase before the fragment is used, and the view model comes from
 * viewModels() scoped to this fragment.
 */
@AndroidEntryPoint
open class BaseFragment(contentLayoutId: Int) : Hilt_BaseFragment(contentLayoutId) {
    /**
     * Set only in onAttach, and only when the context is an AppCompatActivity; reading it earlier
     * throws UninitializedPropertyAccessException, and most helpers below also hard-cast it to
     * MainActivity, which throws ClassCastException under any other activity.
     */
    lateinit var tempActivity: AppCompatActivity
    /**
     * Holds only the sheet shown by checkNationalCode, so that onDestroy can dismiss it; the sheet
     * used by showGetNationalCodeBottomSheet is the separate nationalCodeSheet instance and is
     * never stored here.
     */
    var nationalCodeBottomSheet: GetNationalCodeBottomSheet? = null

    /**
     * Field-injected by Hilt, so it is ready once the fragment is attached; openPageByCode reads
     * the configured error text under key 1008 from it when a code is neither a core service nor a
     * StaticService name.
     */
    @Inject
    lateinit var configSharedUseCase: ConfigSharedUseCase
    private val TAG = "BaseFragment"
    // Flags each screen sets in its init block; the activity decides the bottom bar by route name.
    var baseFlagEnabled = true
    var hideBottomNavigation = true
    var showBottomNavigation = true
    var isMainScreen = true
    // Read by the banner token collector: the token URL of a browser service opens in the browser,
    // that of a web view service in the web view.
    var isNavigable = true
    /**
     * Overwritten with the web view service's clientId just before its token is requested, in
     * openService and openWebViewService; browser services leave it unchanged, and it starts as an
     * empty string.
     */
    var webViewClientId: String? = ""
    // Private, as each screen declares its own viewModel and TAG; the banner and direct-debit
    // collectors reach this one through baseViewModel.
    private val viewModel: BaseFragmentViewModel by viewModels()
    val baseViewModel: BaseFragmentViewModel
        get() = viewModel
    /**
     * One sheet instance created with the fragment and reused by every call of
     * showGetNationalCodeBottomSheet, so its cancelCallback is whatever the latest call set.
     */
    val nationalCodeSheet = GetNationalCodeBottomSheet()

    /**
     * Registered in a field initializer, so registration happens before the fragment is created,
     * as the Activity Result API requires; results are received and dropped by the empty callback.
     */
    val activityResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    /**
     * Written by openService as the second "/" segment of the current destination's display name,
     * and read back when openService picks which graph's web view action to use for that route.
     */
    var currentRoute: String = ""

    // Bottom sheets whose saved fragment state is checked in onCreate
    private val excludedBottomSheets = listOf("NoInternetBsh", "CardTransferHubBSH", "GeneralCardSelectionBSH")

    /**
     * Hard-casts the host to MainActivity and forwards the key to trackAdTraceEvent;
     * notifyMainEvent is the same call under another name.
     */
    fun logEvent(eventKey: String) {
        (tempActivity as MainActivity).trackAdTraceEvent(eventKey)
    }

    /** The activity's tracked event, under the name the login and invoice bodies use. */
    fun notifyMainEvent(eventKey: String) = logEvent(eventKey)

    /**
     * Does the same as trackScreen, sending the name to MainActivity.logScreenView; openPageByCode
     * calls it with the wallet increase fragment's name before opening that page.
     */
    fun setScreenName(displayName: String) {
        (tempActivity as MainActivity).logScreenView(displayName)
    }

    /**
     * Takes a color resource id, not a resolved color value, and hands it to the app.helpers
     * setStatusBarColor extension on the activity.
     */
    fun setStatusBarColor(@ColorRes color: Int) {
        tempActivity.setStatusBarColor(color)
    }

    /**
     * Despite its name, this reports a click through MainActivity.logClick; openService passes
     * from and code joined by an underscore, e.g. from "home" and code "topup" give "home_topup",
     * with doAdjustTrack true.
     */
    fun setCurrentScreen(eventName: String?, doAdjustTrack: Boolean) {
        (tempActivity as MainActivity).logClick(eventName, doAdjustTrack)
    }

    /** The route name the activity's back handling and bottom bar read, set by a screen before it hands on. */
    fun setActivityTitle(route: String) {
        (tempActivity as? MainActivity)?.currentFragmentTag = route
    }

    /**
     * Same effect as setScreenName; used before showing national code sheets so the sheet is
     * logged under the name GetNationalCodeBSH.
     */
    fun trackScreen(screenName: String) {
        (tempActivity as MainActivity).logScreenView(screenName)
    }

    /**
     * Shows the shared nationalCodeSheet on the activity's supportFragmentManager rather than on
     * this fragment's manager. Callers must not call it again while the sheet is still added,
     * since show adds the same instance twice and the fragment manager throws
     * IllegalStateException for a fragment that is already added.
     */
    fun showGetNationalCodeBottomSheet(listener: BottomSheetListener) {
        trackScreen("GetNationalCodeBSH")
        // Replaces any listener from an earlier call, because the instance is shared; openService
        // passes a listener that reopens the web view service through openWebViewService.
        nationalCodeSheet.cancelCallback = listener
        nationalCodeSheet.isCancelable = true
        nationalCodeSheet.show(tempActivity.supportFragmentManager, "GetNationalCodeBottomSheet")
    }

    /**
     * Does nothing when the view model reports a national code. Otherwise it creates a fresh sheet
     * with an empty listener on parentFragmentManager and keeps it in nationalCodeBottomSheet; a
     * second call before the first sheet closes shows another sheet and keeps only the newer one
     * for onDestroy.
     */
    fun checkNationalCode() {
        // requireContext throws IllegalStateException when the fragment is not attached, so this
        // must run between onAttach and onDetach.
        if (!viewModel.hasNationalCode(requireContext())) {
            val listener = BottomSheetListener { }
            trackScreen("GetNationalCodeBSH")
            val sheet = GetNationalCodeBottomSheet()
            sheet.cancelCallback = listener
            sheet.isCancelable = true
            sheet.show(parentFragmentManager, "GetNationalCodeBottomSheet")
            nationalCodeBottomSheet = sheet
        }
    }

    /**
     * Entry point for opening a service by code. It saves the current route, logs a click, handles
     * webview_credit directly, and routes any other code by the service type that DateUtils
     * derives from the configuration: browser, web view, or anything else, which goes to
     * openPageByCode with configuration.coreServices. An inactive or unknown browser or web view
     * service shows a message and nothing opens. useShortcutTitle only matters for openPageByCode.
     */
    fun openService(
        from: String = "home",
        code: String,
        configuration: NewConfigurationEntity,
        ipgCallBackModel: IpgCallBackModel? = null,
        useShortcutTitle: Boolean = false
    ) {
        // For a display name such as "pkg:id/homeHostFragment" this keeps "homeHostFragment". With
        // no current destination the !! throws NullPointerException, and a name without "/" throws
        // IndexOutOfBoundsException; neither is caught here, so both reach the caller.
        currentRoute = findNavController().currentDestination?.displayName!!.split("/")[1]
        // Logged before the service is looked up, so the click is recorded for inactive services
        // and for webview_credit too.
        setCurrentScreen(from + "_" + code, true)
        // The credit web view ignores the configuration: it opens from any route with the callback
        // model (null on a fresh open) and the view model's timeout, and returns before the
        // service type is read.
        if (code == "webview_credit") {
            val time = viewModel.getWebViewTimeout()
            navigate(home.navigation.ToCreditWebViewAction(ipgCallBackModel, time, "", null))
            return
        }
        when (DateUtils.getServiceType(code, configuration)) {
            // Browser services come from the configuration argument's browserServices; the status
            // must equal "ACTIVE" exactly, and a missing service fails the same test and falls to
            // the message below.
            ServiceType.BROWSER -> {
                val browserService = DateUtils.findBrowserService(code, configuration.browserServices)
                if (browserService?.status == "ACTIVE") {
                    // With a scope, a token is requested for the service instead of opening its
                    // URL; scope, client id, title and shipping URL fall back to empty strings,
                    // and the code is kept in the entity. Without a scope, action.url goes
                    // straight to DateUtils.openUrl with the activity.
                    if (browserService.scope != null) {
                        val tokenEntity = BannerTokenEntity(
                            browserService.scope ?: "",
                            browserService.clientId ?: "",
                            browserService.title ?: "",
                            browserService.action.url,
                            browserService.shippingUrl ?: "",
                            code
                        )
                        // Must be set before processBannerToken so that the collector handling
                        // this token reads browser mode rather than a value left by an earlier web
                        // view request.
                        isNavigable = false
                        viewModel.processBannerToken(tokenEntity, requireContext().applicationContext)
                    } else {
                        DateUtils.openUrl(browserService.action.url ?: "", tempActivity)
                    }
                    return
                }
                // The same resource message is shown for every inactive or unknown service in
                // openService, openPageByCode and openWebViewService, except that
                // openWebViewService gives chatBot its own text.
                showToast(getString(2132018460))
                return
            }

            // Unlike the browser branch, web view services are looked up in the view model's
            // getConfiguration2 and not in the configuration argument, so the two sources can
            // differ for the same call.
            ServiceType.WEBVIEW -> {
                Objects.toString(ipgCallBackModel)
                val webViewService = DateUtils.findWebViewService(code, viewModel.getConfiguration2().webViewServices)
                Objects.toString(webViewService)
                if (webViewService?.status == "ACTIVE") {
                    // Without a national code, the sheet opens and this method returns; the
                    // listener given to the sheet calls openWebViewService(code, false), which
                    // does not pass ipgCallBackModel on.
                    if (!viewModel.hasNationalCode(requireContext().applicationContext)) {
                        showGetNationalCodeBottomSheet(BottomSheetListener { openWebViewService(code, false) })
                        return
                    }
                    // A null callback model means a fresh open: a scoped service requests a token,
                    // and an unscoped one navigates by route with no payment model. When the route
                    // matches none of the four hosts, the branch returns without navigating or
                    // showing a message.
                    if (ipgCallBackModel == null) {
                        if (webViewService.scope != null) {
                            // The client id is stored before processing starts; action.url is
                            // asserted non-null in the entity below, so a scoped service with no
                            // URL throws NullPointerException at this point.
                            webViewClientId = webViewService.clientId
                            val tokenEntity = BannerTokenEntity(
                                webViewService.scope,
                                webViewService.clientId,
                                webViewService.title ?: "",
                                webViewService.action.url!!,
                                webViewService.action.shippingUrl ?: "",
                                code
                            )
                            isNavigable = true
                            viewModel.processBannerToken(tokenEntity, requireContext().applicationContext)
                        } else {
                            // The first host whose route matches wins. Home uses home.navigation's
                            // ToWebViewArgs with named arguments; ServicesHostFragment and
                            // ShopDetailsFragment use app.navigation3's ActionToWebView, and
                            // ShopHostFragment uses app.navigation.actions'. Missing URL, title
                            // and shipping URL become empty strings.
                            val routeName = currentRoute
                            if (AppHelpers.isRouteOf(HomeHostFragment::class.java, routeName)) {
                                val url = webViewService.action?.url ?: ""
                                val title = webViewService.title ?: ""
                                val time = viewModel.getWebViewTimeout()
                                val shippingUrl = webViewService.action?.shippingUrl ?: ""
                                navigate(
                                    home.navigation.ToWebViewArgs(
                                        url, title, code, paymentModel = ipgCallBackModel, timerValue = time,
                                        baseCallBackUrl = shippingUrl, clientId = webViewService.clientId
                                    )
                                )
                                return
                            }
                            if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, routeName)) {
                                val url = webViewService.action?.url ?: ""
                                val title = webViewService.title ?: ""
                                val time = viewModel.getWebViewTimeout()
                                val shippingUrl = webViewService.action?.shippingUrl ?: ""
                                val clientId = webViewService.clientId
                                navigate(
                                    app.navigation3.ActionToWebView(
                                        url, title, code, ipgCallBackModel, time, shippingUrl, clientId
                                    )
                                )
                                return
                            }
                            if (AppHelpers.isRouteOf(ShopHostFragment::class.java, routeName)) {
                                val url = webViewService.action?.url ?: ""
                                val title = webViewService.title ?: ""
                                val time = viewModel.getWebViewTimeout()
                                val shippingUrl = webViewService.action?.shippingUrl ?: ""
                                val clientId = webViewService.clientId
                                navigate(
                                    app.navigation.actions.ActionToWebView(
                                        url, title, code, ipgCallBackModel, time, shippingUrl, clientId
                                    )
                                )
                                return
                            }
                            if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, routeName)) {
                                val url = webViewService.action?.url ?: ""
                                val title = webViewService.title ?: ""
                                val time = viewModel.getWebViewTimeout()
                                val shippingUrl = webViewService.action?.shippingUrl ?: ""
                                val clientId = webViewService.clientId
                                navigate(
                                    app.navigation3.ActionToWebView(
                                        url, title, code, ipgCallBackModel, time, shippingUrl, clientId
                                    )
                                )
                                return
                            }
                        }
                        return
                    }
                    // Returning with a callback model: the same four-way route choice as above,
                    // now passing ipgCallBackModel as the payment model. No token is requested on
                    // this path, even for a service with a scope, and an unmatched route ends with
                    // no navigation.
                    val routeName = currentRoute
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, routeName)) {
                        val url = webViewService.action?.url ?: ""
                        val title = webViewService.title ?: ""
                        val time = viewModel.getWebViewTimeout()
                        val shippingUrl = webViewService.action?.shippingUrl ?: ""
                        navigate(
                            home.navigation.ToWebViewArgs(
                                        url, title, code, paymentModel = ipgCallBackModel, timerValue = time,
                                        baseCallBackUrl = shippingUrl, clientId = webViewService.clientId
                                    )
                        )
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, routeName)) {
                        val url = webViewService.action?.url ?: ""
                        val title = webViewService.title ?: ""
                        val time = viewModel.getWebViewTimeout()
                        val shippingUrl = webViewService.action?.shippingUrl ?: ""
                        val clientId = webViewService.clientId
                        navigate(
                            app.navigation3.ActionToWebView(
                                url, title, code, ipgCallBackModel, time, shippingUrl, clientId
                            )
                        )
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, routeName)) {
                        val url = webViewService.action?.url ?: ""
                        val title = webViewService.title ?: ""
                        val time = viewModel.getWebViewTimeout()
                        val shippingUrl = webViewService.action?.shippingUrl ?: ""
                        val clientId = webViewService.clientId
                        navigate(
                            app.navigation.actions.ActionToWebView(
                                        url, title, code, ipgCallBackModel, time, shippingUrl, clientId
                            )
                        )
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, routeName)) {
                        val url = webViewService.action?.url ?: ""
                        val title = webViewService.title ?: ""
                        val time = viewModel.getWebViewTimeout()
                        val shippingUrl = webViewService.action?.shippingUrl ?: ""
                        val clientId = webViewService.clientId
                        navigate(
                            app.navigation3.ActionToWebView(
                                        url, title, code, ipgCallBackModel, time, shippingUrl, clientId
                            )
                        )
                        return
                    }
                    return
                }
                // Reached when the web view service is missing or its status is anything but
                // "ACTIVE", including when the national code check would otherwise apply.
                showToast(getString(2132018460))
                return
            }

            else -> openPageByCode(from, code, configuration.coreServices, ipgCallBackModel, useShortcutTitle)
        }
    }

    /**
     * Replays a payment callback held in MainActivity.ipgCallBackModel; onResume calls it on every
     * route except splash. The page name selects the code: webViewServices takes it from
     * objectModel parsed as ThirdPartyPaymentModelEntity, CREDIT_WEB_VIEW_SERVICE uses
     * webview_credit, and any other name must be a CoreServiceType constant whose name becomes the
     * code. After each replay the activity intent and the model are cleared, so a callback runs
     * once.
     */
    fun handleIpgCallback() {
        val activity = tempActivity as MainActivity
        val model = activity.ipgCallBackModel
        if (model != null) {
            Objects.toString(model)
            val pageName = activity.ipgCallBackModel?.pageName ?: ""
            // objectModel must hold JSON with a code. Gson returns null for a null or empty
            // string, and entity.code then throws NullPointerException, which onResume catches by
            // dropping the callback.
            if (pageName == PaymentType.webViewServices.toString()) {
                val gson = Gson()
                val entity = gson.fromJson(
                    activity.ipgCallBackModel?.objectModel,
                    ThirdPartyPaymentModelEntity::class.java
                )
                entity.code
                openService(
                    code = entity.code,
                    configuration = viewModel.getConfiguration2(),
                    ipgCallBackModel = activity.ipgCallBackModel
                )
                // Cleared only after openService returns; when openService throws, these lines are
                // skipped, and onResume's catch clears the intent and model instead.
                requireActivity().intent = null
                activity.ipgCallBackModel = null
                return
            }
            // This page name maps to the fixed code webview_credit, which openService handles
            // before reading any configuration, so the credit web view opens from any route.
            if (pageName == "CREDIT_WEB_VIEW_SERVICE") {
                val gson = Gson()
                Objects.toString(
                    gson.fromJson(activity.ipgCallBackModel?.objectModel, CreditWebViewEntity::class.java)
                )
                openService(
                    code = "webview_credit",
                    configuration = viewModel.getConfiguration2(),
                    ipgCallBackModel = activity.ipgCallBackModel
                )
                requireActivity().intent = null
                activity.ipgCallBackModel = null
                return
            }
            // Any other page name must match a CoreServiceType constant. An unknown or empty name
            // makes valueOf throw IllegalArgumentException, and the callback is then left for
            // onResume to clear.
            val type = CoreServiceType.valueOf(activity.ipgCallBackModel?.pageName ?: "")
            Objects.toString(type)
            // For example a page name of topup gives CoreServiceType.topup, whose name, "topup",
            // becomes the code; the model read here goes to openService as the payment model, so
            // openPageByCode receives it.
            val pendingModel = activity.ipgCallBackModel
            if (pendingModel != null) {
                Objects.toString(pendingModel)
                openService(
                    code = type.name,
                    configuration = viewModel.getConfiguration2(),
                    ipgCallBackModel = activity.ipgCallBackModel
                )
                requireActivity().intent = null
                activity.ipgCallBackModel = null
            }
        }
    }

    /**
     * Does nothing when the host is not MainActivity or its binding is null; GONE removes the bar
     * from layout as well as from view, and nothing in this class makes it visible again.
     */
    fun hideBottomNav() {
        val activity = tempActivity as? MainActivity
        if (activity != null) {
            val view = activity.binding?.bottomNavigation as BottomNavigationView?
            view?.visibility = View.GONE
        }
    }

    /**
     * Opens a core service page, or a StaticService tab for codes outside coreServices. A core
     * service must have status "ACTIVE"; its branch then chooses a title and the action of the
     * graph that matches the current route, passing the callback model where the target takes one.
     * The default title is the text from the home shortcut with the same code; unless
     * useShortcutTitle is true, most branches replace it with the service's own title.
     */
    fun openPageByCode(
        from: String,
        code: String,
        coreServices: CoreServicesEntity,
        model: IpgCallBackModel?,
        useShortcutTitle: Boolean
    ) {
        Objects.toString(model)
        // This reads the route the same way as openService, but through the helper's nav
        // controller, with the same "/" segment rule.
        val currentName = getNavController(this).currentDestination?.displayName!!.split("/")[1]
        // First home shortcut whose code matches. When none matches, or its title is null,
        // toString turns the null into the text "null", and that text is the title used when
        // useShortcutTitle is true.
        val shortcut = viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().pages.home.shortcuts
            .firstOrNull { it.code == code }
        var title: String? = shortcut?.title.toString()
        Objects.toString(coreServices.prilera)
        // DateUtils.hasService decides whether the code is one of coreServices' entries; the entry
        // is then fetched by code with DateUtils.getProperty, and its status value must equal
        // "ACTIVE" exactly.
        if (DateUtils.hasService(coreServices, code)) {
            val service = DateUtils.getProperty(coreServices, code)!!
            val status = DateUtils.getProperty(service, "status") as String?
            if ((DateUtils.getProperty(service, "status") as String?) == "ACTIVE") {
                // Logged only for active services, as "cl_" plus the code with a from entry, e.g.
                // code topup from home gives event cl_topup with from=home.
                recordInTrackEvent("cl_$code", hashMapOf("from" to from))
                // The scanner opens with home.navigation's action from all four hosts; the second
                // argument is the callback model, or null on a fresh open.
                if (code == CoreServiceType.qrScanner.toString()) {
                    if (!useShortcutTitle) {
                        title = coreServices.qrScanner.title
                    }
                    // Hosts are tested in order and the first match navigates. When the route
                    // matches none, the branch ends and the method reaches the shared return below
                    // without navigating or showing a message.
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        if (model != null) {
                            navigate(home.navigation.ActionToScannerFragment(title, model))
                            return
                        }
                        navigate(home.navigation.ActionToScannerFragment(title, null))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        if (model != null) {
                            navigate(home.navigation.ActionToScannerFragment(title, model))
                            return
                        }
                        navigate(home.navigation.ActionToScannerFragment(title, null))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        if (model != null) {
                            navigate(home.navigation.ActionToScannerFragment(title, model))
                            return
                        }
                        navigate(home.navigation.ActionToScannerFragment(title, null))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        if (model != null) {
                            navigate(home.navigation.ActionToScannerFragment(title, model))
                            return
                        }
                        navigate(home.navigation.ActionToScannerFragment(title, null))
                        return
                    }
                } else if (code == CoreServiceType.cardInfo.toString()) {
                    // cardInfo is the one entry read with a null check: a null cardInfo or title
                    // gives an empty title. Each host uses its own graph here, app.navigation4 for
                    // ShopDetailsFragment; the shop hosts also parse objectModel as
                    // BillPaymentObjectModel before navigating, so malformed JSON throws there.
                    if (!useShortcutTitle) {
                        val cardInfo = coreServices.cardInfo
                        title = if (cardInfo != null) cardInfo.title ?: "" else ""
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        if (model != null) {
                            navigate(home.navigation.ActionToCardInfoFragment(title, model))
                            return
                        }
                        navigate(home.navigation.ActionToCardInfoFragment(title, null))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        if (model != null) {
                            navigate(app.navigation3.ActionToCardInfoFragment(title, model))
                            return
                        }
                        navigate(app.navigation3.ActionToCardInfoFragment(title, null))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        if (model != null) {
                            Gson().fromJson(model.objectModel, BillPaymentObjectModel::class.java)
                            navigate(app.navigation.actions.ActionToCardInfoFragment(title, model))
                            return
                        }
                        navigate(app.navigation.actions.ActionToCardInfoFragment(title, null))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        if (model != null) {
                            Gson().fromJson(model.objectModel, BillPaymentObjectModel::class.java)
                            navigate(app.navigation4.ActionToCardInfoFragment(title, model))
                            return
                        }
                        navigate(app.navigation4.ActionToCardInfoFragment(title, null))
                        return
                    }
                } else if (code == CoreServiceType.topup.toString()) {
                    // The topup page takes the title and the model, null on a fresh open;
                    // ShopHostFragment and ShopDetailsFragment use app.navigation3's action, as
                    // ServicesHostFragment does.
                    if (!useShortcutTitle) {
                        title = coreServices.topup.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        navigate(home.navigation.ActionToTopUpFragment(title, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToTopUpFragment(title, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToTopUpFragment(title, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToTopUpFragment(title, model))
                        return
                    }
                } else if (code == CoreServiceType.charity.toString()) {
                    // Without a model the charity page opens with the title; with one, navigation
                    // goes straight to the charity payment page with only the model, so the title
                    // chosen here is not passed.
                    if (!useShortcutTitle) {
                        title = coreServices.charity.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        if (model == null) {
                            navigate(home.navigation.ActionToCharity(title))
                            return
                        }
                        navigate(home.navigation.ActionToCharityPDPForPayment(model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        if (model == null) {
                            navigate(app.navigation3.ActionToCharity(title))
                            return
                        }
                        navigate(app.navigation3.ActionToCharityPDPForPayment(paymentModel = model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        if (model == null) {
                            navigate(app.navigation.actions.ActionToCharity(title))
                            return
                        }
                        navigate(app.navigation.actions.ActionToCharityPDPForPayment(model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        if (model == null) {
                            navigate(app.navigation4.ActionToCharity(title))
                            return
                        }
                        navigate(app.navigation4.ActionToCharityPDPForPayment(paymentModel = model))
                        return
                    }
                } else if (code == CoreServiceType.draviRex.toString()) {
                    // Only three hosts are handled: from ShopHostFragment an active draviRex
                    // service opens nothing.
                    if (!useShortcutTitle) {
                        title = coreServices.draviRex.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        navigate(home.navigation.ActionToCarServiceFragment(title, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToCarServiceFragment(title, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        navigate(app.navigation4.ActionToCarServiceFragment(title, model))
                        return
                    }
                } else if (code == CoreServiceType.walletIncrease.toString()) {
                    // The wallet increase screen name is logged before any route check, so it is
                    // sent even when no host matches. Home is matched with == on fragmentName,
                    // while the other hosts use isRouteOf.
                    if (!useShortcutTitle) {
                        title = coreServices.walletIncrease.title
                    }
                    setScreenName(fragmentName(WalletIncreaseFragment::class))
                    if (currentName == fragmentName(HomeHostFragment::class)) {
                        navigate(home.navigation.WalletIncreaseAction(title, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToWalletIncrease(title, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        navigate(app.navigation.actions.ActionToWalletIncrease(title, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToWalletIncrease(title, model))
                        return
                    }
                } else if (code == CoreServiceType.cardRefund.toString()) {
                    // Card refund takes only the title, so a callback model is never passed to it;
                    // the same holds for cardTransfer, cardBalance and soldaRo below.
                    if (!useShortcutTitle) {
                        title = coreServices.cardRefund.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        navigate(home.navigation.ActionToCardRefund(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToCardRefund(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        navigate(app.navigation.actions.ActionToCardRefund(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        navigate(app.navigation4.ActionToCardRefund(title))
                        return
                    }
                } else if (code == CoreServiceType.packages.toString()) {
                    // Uses its own local title: the shortcut text when useShortcutTitle is true,
                    // otherwise packages?.title, which stays null when packages or its title is
                    // missing.
                    val packageTitle: String? = if (useShortcutTitle) {
                        title
                    } else {
                        coreServices.packages?.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        navigate(home.navigation.ActionToPackage(packageTitle, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToPackage(packageTitle, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        navigate(app.navigation.actions.ActionToPackage(packageTitle, model))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        navigate(app.navigation4.ActionToPackage(packageTitle, model))
                        return
                    }
                } else if (code == CoreServiceType.cardTransfer.toString()) {
                    if (!useShortcutTitle) {
                        title = coreServices.cardTransfer.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        navigate(home.navigation.ActionToCardTransferFragment(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToCardTransferFragment(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        navigate(app.navigation.actions.ActionToCardTransferFragment(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        navigate(app.navigation4.ActionToCardTransferFragment(title))
                        return
                    }
                } else if (code == CoreServiceType.cardBalance.toString()) {
                    if (!useShortcutTitle) {
                        title = coreServices.cardBalance.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        navigate(home.navigation.ActionToCardBalance(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToCardBalance(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        navigate(app.navigation.actions.ActionToCardBalance(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        navigate(app.navigation4.ActionToCardBalance(title))
                        return
                    }
                } else if (code == CoreServiceType.privoTo.toString()) {
                    // With a model, objectModel is parsed as GiftSubmitOrder and its
                    // giftCategoryItemsEntity goes to the prepayment page together with the model;
                    // an empty or null objectModel parses to null and throws NullPointerException.
                    // ShopHostFragment without a model and ShopDetailsFragment in both cases use
                    // app.navigation3's actions.
                    if (!useShortcutTitle) {
                        title = coreServices.privoTo.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        if (model != null) {
                            val giftCardItem = Gson()
                                .fromJson(model.objectModel, GiftSubmitOrder::class.java)
                                .giftCategoryItemsEntity
                            navigate(home.navigation.PrivoToPrePaymentAction(giftCardItem, model))
                            return
                        }
                        navigate(home.navigation.ActionToPrivoTo(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        if (model != null) {
                            val giftCardItem = Gson()
                                .fromJson(model.objectModel, GiftSubmitOrder::class.java)
                                .giftCategoryItemsEntity
                            navigate(app.navigation3.ActionToPrivoToPrePayment(giftCardItem, model))
                            return
                        }
                        navigate(app.navigation3.ActionToPrivoTo(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        if (model != null) {
                            val giftCardItem = Gson()
                                .fromJson(model.objectModel, GiftSubmitOrder::class.java)
                                .giftCategoryItemsEntity
                            navigate(app.navigation.actions.ActionToPrivoToPrePayment(giftCardItem, model))
                            return
                        }
                        navigate(app.navigation3.ActionToPrivoTo(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        if (model != null) {
                            val giftCardItem = Gson()
                                .fromJson(model.objectModel, GiftSubmitOrder::class.java)
                                .giftCategoryItemsEntity
                            navigate(app.navigation3.ActionToPrivoToPrePayment(giftCardItem, model))
                            return
                        }
                        navigate(app.navigation3.ActionToPrivoTo(title))
                        return
                    }
                } else if (code == CoreServiceType.operatorBill.toString()) {
                    // With a model, objectModel parsed as BillPaymentObjectModel gives the bill
                    // type and phone number for the prepayment page; missing
                    // operatorBillPrepaymentArgs fall back to a default PhoneBillType() and an
                    // empty number. Without a model the operator bill page opens with the title.
                    if (!useShortcutTitle) {
                        title = coreServices.operatorBill.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        if (model != null) {
                            val billPayment = Gson().fromJson(model.objectModel, BillPaymentObjectModel::class.java)
                            Objects.toString(billPayment)
                            val phoneBillType = billPayment.operatorBillPrepaymentArgs?.phoneBillType
                                ?: PhoneBillType()
                            val phoneNumber = billPayment.operatorBillPrepaymentArgs?.phoneNumber ?: ""
                            navigate(home.navigation.ActionToOperatorBillPrePayment(phoneBillType, phoneNumber, model))
                            return
                        }
                        navigate(home.navigation.ActionToOperatorBill(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        if (model != null) {
                            val billPayment = Gson().fromJson(model.objectModel, BillPaymentObjectModel::class.java)
                            val phoneBillType = billPayment.operatorBillPrepaymentArgs?.phoneBillType
                                ?: PhoneBillType()
                            val phoneNumber = billPayment.operatorBillPrepaymentArgs?.phoneNumber ?: ""
                            navigate(
                                app.navigation3.ActionToOperatorBillPrePayment(phoneBillType = phoneBillType, phoneNumber = phoneNumber, paymentModel = model)
                            )
                            return
                        }
                        navigate(app.navigation3.ActionToOperatorBill(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        if (model != null) {
                            val billPayment = Gson().fromJson(model.objectModel, BillPaymentObjectModel::class.java)
                            val phoneBillType = billPayment.operatorBillPrepaymentArgs?.phoneBillType
                                ?: PhoneBillType()
                            val phoneNumber = billPayment.operatorBillPrepaymentArgs?.phoneNumber ?: ""
                            navigate(app.navigation.actions.ActionToOperatorBillPrePayment(phoneBillType, phoneNumber, model))
                            return
                        }
                        navigate(app.navigation.actions.ActionToOperatorBill(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        if (model != null) {
                            val billPayment = Gson().fromJson(model.objectModel, BillPaymentObjectModel::class.java)
                            val phoneBillType = billPayment.operatorBillPrepaymentArgs?.phoneBillType
                                ?: PhoneBillType()
                            val phoneNumber = billPayment.operatorBillPrepaymentArgs?.phoneNumber ?: ""
                            navigate(
                                app.navigation4.ActionToOperatorBillPrePayment(phoneBillType = phoneBillType, phoneNumber = phoneNumber, paymentModel = model)
                            )
                            return
                        }
                        navigate(app.navigation4.ActionToOperatorBill(title))
                        return
                    }
                } else if (code == CoreServiceType.serviceBill.toString()) {
                    // With a model, the utility bill arguments fill the payment page: type, pay
                    // id, number, amount and id default to empty strings, while dueDate and
                    // message stay null when missing. Without one, the utility bill page opens;
                    // only the home action takes a second argument, an empty string.
                    if (!useShortcutTitle) {
                        title = coreServices.serviceBill.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        if (model != null) {
                            val billPayment = Gson().fromJson(model.objectModel, BillPaymentObjectModel::class.java)
                            val billType = billPayment.utilityBillPrepaymentArgs?.billType ?: ""
                            val billPayId = billPayment.utilityBillPrepaymentArgs?.billPayId ?: ""
                            val billNumber = billPayment.utilityBillPrepaymentArgs?.billNumber ?: ""
                            val billAmount = billPayment.utilityBillPrepaymentArgs?.billAmount ?: ""
                            val billId = billPayment.utilityBillPrepaymentArgs?.billId ?: ""
                            val dueDate = billPayment.utilityBillPrepaymentArgs?.dueDate
                            val message = billPayment.utilityBillPrepaymentArgs?.message
                            navigate(
                                home.navigation.ActionToServiceBillPDPFragment(
                                    billType, billNumber, billPayId, billAmount, billId, dueDate, message, model
                                )
                            )
                            return
                        }
                        navigate(home.navigation.ActionToUtilityBill(title, ""))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        if (model != null) {
                            val billPayment = Gson().fromJson(model.objectModel, BillPaymentObjectModel::class.java)
                            val billType = billPayment.utilityBillPrepaymentArgs?.billType ?: ""
                            val billPayId = billPayment.utilityBillPrepaymentArgs?.billPayId ?: ""
                            val billNumber = billPayment.utilityBillPrepaymentArgs?.billNumber ?: ""
                            val billAmount = billPayment.utilityBillPrepaymentArgs?.billAmount ?: ""
                            val billId = billPayment.utilityBillPrepaymentArgs?.billId ?: ""
                            val dueDate = billPayment.utilityBillPrepaymentArgs?.dueDate
                            val message = billPayment.utilityBillPrepaymentArgs?.message
                            navigate(
                                app.navigation3.ActionToServiceBillPDPFragment(
                                    billType, billNumber, billPayId, billAmount, billId, dueDate, message, model
                                )
                            )
                            return
                        }
                        navigate(app.navigation3.ActionToUtilityBill(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        if (model != null) {
                            val billPayment = Gson().fromJson(model.objectModel, BillPaymentObjectModel::class.java)
                            val billType = billPayment.utilityBillPrepaymentArgs?.billType ?: ""
                            val billPayId = billPayment.utilityBillPrepaymentArgs?.billPayId ?: ""
                            val billNumber = billPayment.utilityBillPrepaymentArgs?.billNumber ?: ""
                            val billAmount = billPayment.utilityBillPrepaymentArgs?.billAmount ?: ""
                            val billId = billPayment.utilityBillPrepaymentArgs?.billId ?: ""
                            val dueDate = billPayment.utilityBillPrepaymentArgs?.dueDate
                            val message = billPayment.utilityBillPrepaymentArgs?.message
                            navigate(
                                app.navigation.actions.ActionToServiceBillPDPFragment(
                                    billType, billNumber, billPayId, billAmount, billId, dueDate, message, model
                                )
                            )
                            return
                        }
                        navigate(app.navigation.actions.ActionToUtilityBill(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        if (model != null) {
                            val billPayment = Gson().fromJson(model.objectModel, BillPaymentObjectModel::class.java)
                            val billType = billPayment.utilityBillPrepaymentArgs?.billType ?: ""
                            val billPayId = billPayment.utilityBillPrepaymentArgs?.billPayId ?: ""
                            val billNumber = billPayment.utilityBillPrepaymentArgs?.billNumber ?: ""
                            val billAmount = billPayment.utilityBillPrepaymentArgs?.billAmount ?: ""
                            val billId = billPayment.utilityBillPrepaymentArgs?.billId ?: ""
                            val dueDate = billPayment.utilityBillPrepaymentArgs?.dueDate
                            val message = billPayment.utilityBillPrepaymentArgs?.message
                            navigate(
                                app.navigation3.ActionToServiceBillPDPFragment(
                                    billType, billNumber, billPayId, billAmount, billId, dueDate, message, model
                                )
                            )
                            return
                        }
                        navigate(app.navigation3.ActionToUtilityBill(title))
                        return
                    }
                } else if (code == CoreServiceType.soldaRo.toString()) {
                    // ShopDetailsFragment uses app.navigation3's list action, the same as
                    // ServicesHostFragment.
                    if (!useShortcutTitle) {
                        title = coreServices.soldaRo.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        navigate(home.navigation.ActionToSoldaRoList(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToSoldaRoList(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        navigate(app.navigation.actions.ActionToSoldaRoList(title))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        navigate(app.navigation3.ActionToSoldaRoList(title))
                        return
                    }
                } else if (code == CoreServiceType.onlineShop.toString()) {
                    // The whole onlineShop entry from coreServices goes to the list page with the
                    // title, so the page receives the configured shop data directly.
                    if (!useShortcutTitle) {
                        title = coreServices.onlineShop.title
                    }
                    if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                        val onlineShop = coreServices.onlineShop
                        navigate(home.navigation.ActionToOnlineShopList(title, onlineShop))
                        return
                    }
                    if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                        val onlineShop = coreServices.onlineShop
                        navigate(app.navigation3.ActionToOnlineShopList(title, onlineShop))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopHostFragment::class.java, currentName)) {
                        val onlineShop = coreServices.onlineShop
                        navigate(app.navigation.actions.ActionToOnlineShopList(title, onlineShop))
                        return
                    }
                    if (AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentName)) {
                        val onlineShop = coreServices.onlineShop
                        navigate(app.navigation4.ActionToOnlineShopList(title, onlineShop))
                        return
                    }
                } else if (code != CoreServiceType.THIRD_PARTY_QR.toString()) {
                    // An active THIRD_PARTY_QR code skips every branch below and ends with no
                    // navigation. From here on, branches handle HomeHostFragment and
                    // ServicesHostFragment at most, and drivingLicense uses app.navigation3's
                    // action from both.
                    if (code == "drivingLicense") {
                        if (!useShortcutTitle) {
                            coreServices.drivingLicense.title
                        }
                        if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                            navigate(app.navigation3.ActionToDrivingLicense(model))
                            return
                        }
                        if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                            navigate(app.navigation3.ActionToDrivingLicense(model))
                            return
                        }
                    } else if (code == "passport") {
                        // Home and services reach the passport page through differently named
                        // actions of their own graphs, each with only the model.
                        if (!useShortcutTitle) {
                            coreServices.passport.title
                        }
                        if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                            navigate(home.navigation.ActionServicesHostFragmentToPassportFragment(model))
                            return
                        }
                        if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                            navigate(app.navigation3.ActionServicesHostToPassport(model))
                            return
                        }
                    } else if (code == "carPrice") {
                        // Without a model both hosts navigate with a bare ActionOnlyNavDirections
                        // on a fixed action id, which carries no arguments; with one, the inquiry
                        // container action carries the model.
                        if (!useShortcutTitle) {
                            coreServices.carPrice.title
                        }
                        if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                            if (model != null) {
                                navigate(home.navigation.VehiclePriceInquiryContainerAction(model))
                                return
                            }
                            navigate(ActionOnlyNavDirections(2131362002))
                            return
                        }
                        if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                            if (model != null) {
                                navigate(app.navigation3.ActionToVehiclePriceInquiryContainerFragment(model))
                                return
                            }
                            navigate(ActionOnlyNavDirections(2131362002))
                            return
                        }
                    } else if (code == "drivingNegativeScore") {
                        // Both hosts use app.navigation3's action, passing the model or null, so
                        // the outcome is the same action from either host.
                        if (!useShortcutTitle) {
                            coreServices.drivingNegativeScore.title
                        }
                        if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                            if (model != null) {
                                navigate(app.navigation3.ActionToDrivingNegativeScore(model))
                                return
                            }
                            navigate(app.navigation3.ActionToDrivingNegativeScore(null))
                            return
                        }
                        if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                            if (model != null) {
                                navigate(app.navigation3.ActionToDrivingNegativeScore(model))
                                return
                            }
                            navigate(app.navigation3.ActionToDrivingNegativeScore(null))
                            return
                        }
                    } else {
                        // A null fallback for the prilera parse below: Gson returns null for null
                        // input, so without a model prileRa is null and reading balanceId throws
                        // NullPointerException.
                        val noObjectModel: String? = null
                        if (code == "cylaVan") {
                            if (!useShortcutTitle) {
                                coreServices.cylaVan.title
                            }
                            if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                                navigate(app.navigation3.ActionToCylaVan(model))
                                return
                            }
                            if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                                navigate(app.navigation3.ActionToCylaVan(model))
                                return
                            }
                        } else if (code == CoreServiceType.ewanoCardIssuance.toString()) {
                            // Card issuance opens only from HomeHostFragment, with the issuance
                            // title unless useShortcutTitle is true; the card management branch
                            // below is also home only and takes only the model.
                            if (!useShortcutTitle) {
                                title = coreServices.ewanoCardIssuance.title
                            }
                            if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                                navigate(home.navigation.RegistrationContainerAction(title, model))
                                return
                            }
                        } else if (code == CoreServiceType.ewanoCardManagement.toString()) {
                            if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                                navigate(home.navigation.ActionToSuccessOfCreditCardReissueFragment(model))
                                return
                            }
                        } else if (code == PaymentType.VIOLATION_DETAILS_WAGE.toString() ||
                            code == PaymentType.ALL_INQUIRY_WAGE.toString()
                        ) {
                            // Both wage payment codes open the same car service action as
                            // draviRex, with draviRex's title unless useShortcutTitle is true;
                            // they are reached only when DateUtils.hasService accepts these codes.
                            if (!useShortcutTitle) {
                                title = coreServices.draviRex.title
                            }
                            if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                                navigate(home.navigation.ActionToCarServiceFragment(title, model))
                                return
                            }
                            if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                                navigate(app.navigation3.ActionToCarServiceFragment(title, model))
                                return
                            }
                        } else if (code == PaymentType.VIOLATION_DETAILS.toString()) {
                            // Violation details take only the model, through home.navigation from
                            // home and app.navigation3 from services.
                            if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                                navigate(home.navigation.ViolationDetailsAction(model))
                                return
                            }
                            if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                                navigate(app.navigation3.ActionToViolationDetailsFragment(model))
                                return
                            }
                        } else if (code == PaymentType.ALL_INQUIRY.toString()) {
                            // All inquiry uses app.navigation3's action from both hosts, with only
                            // the model.
                            if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                                navigate(app.navigation3.ActionToAllInquiry(model))
                                return
                            }
                            if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                                navigate(app.navigation3.ActionToAllInquiry(model))
                                return
                            }
                        } else if (code == PaymentType.belviNiaBill.toString()) {
                            // The belviNia bill page takes only the model; home and services use
                            // actions from their own graphs.
                            if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                                navigate(home.navigation.ActionToBelviNiaBill(model))
                                return
                            }
                            if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                                navigate(app.navigation3.ActionToBelviNiaBillFragment(model))
                                return
                            }
                        } else if (code == PaymentType.LATEST_VIOLATION_DETAILS_INQUIRY.toString()) {
                            // Latest violation inquiry passes the model, named paymentModel in the
                            // services action.
                            if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                                navigate(home.navigation.ActionToLatestViolationInquiry(model))
                                return
                            }
                            if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                                navigate(app.navigation3.ActionToLatestViolationInquiry(paymentModel = model))
                                return
                            }
                        } else if (code == CoreServiceType.evriNex.toString()) {
                            // The evriNex title goes to the free tolls page with the model, from
                            // home or services only.
                            if (!useShortcutTitle) {
                                title = coreServices.evriNex.title
                            }
                            if (AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)) {
                                navigate(home.navigation.ActionToFreeTolls(title, model))
                                return
                            }
                            if (AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentName)) {
                                navigate(app.navigation3.ActionToFreeTollsFragment(title, model))
                                return
                            }
                        } else if (code == CoreServiceType.prilera.toString() &&
                            AppHelpers.isRouteOf(HomeHostFragment::class.java, currentName)
                        ) {
                            // Reached only for prilera from HomeHostFragment; from any other host
                            // the method ends without navigating. objectModel parsed as
                            // PrileRaNativePaymentEntity supplies the org-user flag, credit
                            // account id and balance id for the debts page.
                            val prileRa = Gson().fromJson(
                                model?.objectModel ?: noObjectModel,
                                PrileRaNativePaymentEntity::class.java
                            )
                            val balanceId = prileRa.balanceId
                            val creditAccountId = prileRa.creditAccountId
                            val orgUser = prileRa.isOrgUser
                            navigate(home.navigation.ActionToDebtsFragment(orgUser, creditAccountId, balanceId, model))
                        }
                    }
                }
                // Every active core service ends here whether or not a branch navigated, and no
                // message is shown for an unmatched route.
                return
            }
            // An inactive core service logs a second click under the bare code, with no from
            // prefix, and shows the same message as an inactive service in openService.
            setCurrentScreen(code, true)
            showToast(getString(2132018460))
            return
        }
        // Codes that coreServices lacks are tried as StaticService names. valueOf is
        // case-sensitive, e.g. "HOME" passes HOME to MainActivity.navigateToService, while "home"
        // throws IllegalArgumentException; that and a failed MainActivity cast both land in the
        // catch.
        try {
            val activity = tempActivity as MainActivity
            // Only HOME, SERVICES, SHOP and MORE are forwarded; any other StaticService constant
            // does nothing.
            when (StaticService.valueOf(code)) {
                StaticService.HOME -> activity.navigateToService(StaticService.HOME)
                StaticService.SERVICES -> activity.navigateToService(StaticService.SERVICES)
                StaticService.SHOP -> activity.navigateToService(StaticService.SHOP)
                StaticService.MORE -> activity.navigateToService(StaticService.MORE)
                else -> {}
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The message comes from configuration under key 1008; when none is configured, the
            // failure is printed and the user sees nothing.
            val errorMessage = configSharedUseCase.getErrorMessage("1008")
            if (errorMessage != null) {
                showToast(errorMessage)
            }
        }
    }

    /**
     * The only place tempActivity is assigned; under a context that is not an AppCompatActivity it
     * stays unset and later helpers throw on first use.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is AppCompatActivity) {
            tempActivity = context
        }
    }

    /**
     * Opens a web view service by code; openService uses it as the national code sheet's listener.
     * It reads the view model's configuration, requests a token for a service with a non-empty
     * scope, and otherwise navigates with app.navigation3's WebViewAction and an empty title,
     * whatever the route. No callback model is passed on either path.
     */
    fun openWebViewService(code: String, useArgsBuilder: Boolean) {
        val service = DateUtils.findWebViewService(code, viewModel.getConfiguration2().webViewServices)
        Objects.toString(service)
        if (service?.status == "ACTIVE") {
            val scope = service.scope
            // This check also treats an empty scope as no scope, unlike the null-only check in
            // openService.
            if (!scope.isNullOrEmpty()) {
                webViewClientId = service.clientId
                // action.url is asserted non-null, so a scoped service without a URL throws
                // NullPointerException here; missing title and shipping URL become empty strings.
                val tokenEntity = BannerTokenEntity(
                    service.scope,
                    service.clientId,
                    service.title ?: "",
                    service.action.url!!,
                    service.action.shippingUrl ?: "",
                    code
                )
                isNavigable = true
                viewModel.processBannerToken(tokenEntity, requireContext().applicationContext)
                return
            }
            if (useArgsBuilder) {
                val url = service.action.url ?: ""
                val time = viewModel.getWebViewTimeout()
                val shippingUrl = service.action.shippingUrl
                navigate(app.navigation3.WebViewAction(time, url, "", code, shippingUrl ?: "", service.clientId))
                return
            }
            val url = service.action.url ?: ""
            val time = viewModel.getWebViewTimeout()
            val shippingUrl = service.action.shippingUrl
            navigate(app.navigation3.WebViewAction(time, url, "", code, shippingUrl ?: "", service.clientId))
            return
        }
        // An inactive or missing chatBot service shows its own fixed text in place of the shared
        // resource message.
        if (code == "chatBot") {
            showToast("\u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631\u060c\u0627\u06cc\u0646 \u0633\u0631\u0648\u06cc\u0633 \u063a\u06cc\u0631\u0641\u0639\u0627\u0644 \u0627\u0633\u062a.")
            return
        }
        showToast(getString(2132018460))
    }

    /**
     * All edits to savedInstanceState happen before super.onCreate, which reads that bundle. Any
     * exception while editing is printed and super.onCreate still runs with the bundle as it then
     * stands.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        collectValues(savedInstanceState)
        try {
            val fragmentsBundle = savedInstanceState?.getBundle("android:support:fragments")
            fragmentsBundle?.isEmpty()
            if (fragmentsBundle != null && !fragmentsBundle.isEmpty()) {
                // Saved fragment state is dropped unless it mentions every listed bottom sheet
                for (name in excludedBottomSheets) {
                    // The test is a case-insensitive text search over the bundle's toString
                    // output. For example, state that names NoInternetBsh but not
                    // CardTransferHubBSH keeps the key on the first pass and loses it on the
                    // second; only state naming all three survives.
                    val savedState = fragmentsBundle.toString()
                    if (savedState.contains(name, true)) {
                        fragmentsBundle.toString()
                        continue
                    }
                    fragmentsBundle.toString()
                    savedInstanceState?.remove("android:support:fragments")
                }
            }
            collectValues(savedInstanceState)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onCreate(savedInstanceState)
    }

    /**
     * Hides the keyboard, then navigates through the app.helpers navigateWithDirection extension.
     * Any failure, such as a host that is not MainActivity (the cast below) or an action the
     * current destination does not know, is printed and swallowed, so the call simply does
     * nothing.
     */
    fun navigate(navDirection: NavDirections) {
        try {
            tempActivity.hideKeyboard()
            tempActivity as MainActivity
            findNavController().navigateWithDirection(navDirection)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** With homeFragment the screens above home are dropped first, as MainActivity's tab navigation does. */
    fun navigateTo(action: NavDirections, homeFragment: Boolean = false) =
        if (homeFragment) navigateTo(action.actionId, action.arguments, true) else navigate(action)

    /**
     * With homeFragment, the stack is popped back to homeHostFragment, which stays, and
     * launchSingleTop avoids a second copy of the target on top; without it the default options
     * apply. Failures are printed, not thrown.
     */
    fun navigateTo(destinationId: Int, args: Bundle?, homeFragment: Boolean = false) {
        try {
            tempActivity.hideKeyboard()
            val options = if (homeFragment) NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.homeHostFragment, false).build() else null
            findNavController().navigate(destinationId, args, options)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** Back, while this view lives, runs [onBack] in place of the stack's back. */
    fun addOnBackPress(onBack: () -> Unit) {
        // Must be called once the view exists, since viewLifecycleOwner throws before onCreateView
        // returns a view; the callback is removed when the view is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { onBack() }
    }

    /**
     * The owner of view models that outlive this screen: the activity, which lives as long as the app's root graph
     * and, unlike that graph's back-stack entry, makes the app's (Hilt) view models.
     */
    fun findNavControllerInfo(): ViewModelStoreOwner = requireActivity()

    /** Pops the back stack to the destination, that one too when inclusive. */
    fun popUpTo(destinationId: Int, inclusive: Boolean = false) = findNavController().popBackStack(destinationId, inclusive)

    /**
     * Fragment-level version from app.helpers; the companion's hideKeyboard(view) closes the
     * keyboard for one given view instead.
     */
    fun hideKeyboard() = hideKeyboardInFragment()

    /** The activity's loading frame over the whole container. */
    fun showLoading() {
        (tempActivity as? MainActivity)?.setLoadingVisible(true)
    }

    /**
     * Hides the activity's loading frame; does nothing under another activity, like showLoading.
     */
    fun hideLoading() {
        (tempActivity as? MainActivity)?.setLoadingVisible(false)
    }

    /**
     * Pops one entry; popBackStack's false result when nothing can be popped is ignored, and
     * exceptions are printed rather than thrown. Subclasses may override it.
     */
    open fun navigateBack() {
        try {
            findNavController().popBackStack()
        } catch (e: Exception) {
            e.printStackTrace()
            e.toString()
        }
    }

    /**
     * Turns off MainActivity's backPressedCallback, so back presses no longer reach it; other
     * hosts are left alone.
     */
    fun disableNavigation() {
        val activity = tempActivity as? MainActivity
        if (activity != null) {
            activity.backPressedCallback.isEnabled = false
        }
    }

    /**
     * Dismisses only the sheet kept by checkNationalCode, allowing state loss because the fragment
     * state may already be saved by onDestroy, when a plain dismiss would throw.
     */
    override fun onDestroy() {
        super.onDestroy()
        val sheet = nationalCodeBottomSheet
        if (sheet != null && sheet.isAdded) {
            val dialog = sheet.dialog
            if (dialog is BottomSheetDialog) {
                dialog.behavior.state
            }
            sheet.dismissAllowingStateLoss()
            nationalCodeBottomSheet = null
        }
    }

    /**
     * Hard cast, so this throws ClassCastException under any host other than MainActivity.
     */
    fun recordInTrackEvent(event: String, eventMap: HashMap<String, String>) {
        (tempActivity as MainActivity).recordInTrackEvent(event, eventMap)
    }

    /**
     * A null exception or message shows the text "null", since toString on a null string gives
     * that word.
     */
    fun showLocalException(e: LocalException?) {
        val message = e?.errorMessage
        showMessage(WeakReference(tempActivity), message.toString(), 2131231158)
    }

    /**
     * Not an Android Toast: it shows a snack bar through SnackbarHelper over tempActivity, held
     * only through a WeakReference, with the same drawable id as showLocalException and
     * showSnackbar.
     */
    fun showToast(message: String) {
        showMessage(WeakReference(tempActivity), message, 2131231158)
    }

    /**
     * Open, so a subclass can change how its plain messages are shown; the default is showToast.
     */
    open fun showMessage(message: String) = showToast(message)

    /** An error text, shown as showToast shows it (alert icon). */
    fun showErrorMessage(message: String) = showToast(message)

    /** The snack bar message over the given activity, with the error icon as showToast has it. */
    fun showSnackbar(activity: android.app.Activity, message: String?) {
        showMessage(WeakReference(activity), message.toString(), 2131231158)
    }

    /**
     * Same snack bar as showToast but with a caller-chosen drawable; open for subclasses.
     */
    open fun showMessageWithIcon(iconRes: Int, message: String) {
        showMessage(WeakReference(tempActivity), message, iconRes)
    }

    // The info icons of the screens open the configured information dialog as a bullet list.
    fun showInformationDialog(dialogEvent: InformationDialogEntity) {
        // Title and subtitle default to empty strings, the footer is passed as it is, and each
        // body line becomes a selected list item; a null or empty body gives an empty list.
        DialogHelper.showBulletListDialog(
            WeakReference(requireContext()), dialogEvent.title ?: "", dialogEvent.subTitle ?: "",
            dialogEvent.footer, toDialogList(dialogEvent.body, true)
        )
    }

    /**
     * The whole resume routine runs inside one try block. A failure at any other step is printed
     * and skips the later steps, and super.onResume still runs.
     */
    override fun onResume() {
        try {
            // Safe calls give a null name when there is no destination, and a null name counts as
            // not the splash route in the checks below; a display name with no "/" still throws at
            // get(1).
            val currentName = findNavController().currentDestination?.displayName?.split("/")?.get(1)
            // Payment callbacks are never replayed on the splash screen; they stay on the activity
            // until a resume on another route.
            if (currentName != fragmentName(SplashFragment::class)) {
                try {
                    handleIpgCallback()
                } catch (e: Exception) {
                    // A callback that cannot be handled is dropped, so it is not replayed on every resume.
                    e.printStackTrace()
                    (tempActivity as MainActivity).ipgCallBackModel = null
                    // The intent is cleared with the model so the same callback is not read again
                    // on the next resume.
                    requireActivity().intent = null
                }
            }
            val activity = tempActivity as MainActivity
            val callbackModel = activity.vellarelCallbackModel
            // Skipped on splash, like the payment callback. Otherwise it navigates to a fixed
            // destination id with the model and its activation status, then clears the intent and
            // the model so the callback is handled once.
            if (callbackModel != null && currentName != fragmentName(SplashFragment::class)) {
                callbackModel.activationStatus
                callbackModel.model
                val pendingModel = activity.vellarelCallbackModel
                if (pendingModel != null) {
                    findNavController().navigate(
                        2131362039,
                        bundleOf(
                            "vellarelCallbackModel" to pendingModel,
                            "isFromActivation" to callbackModel.activationStatus
                        ),
                        null,
                        null
                    )
                }
                callbackModel.toString()
                requireActivity().intent = null
                activity.vellarelCallbackModel = null
            }
            // Runs once the user is past splash, login and intro: starts the view model's direct
            // debit status request, then clears the pending flag and the intent so it is not
            // requested again.
            if (activity.vellarelPending &&
                !AppHelpers.isRouteOf(SplashFragment::class.java, currentName) &&
                !AppHelpers.isRouteOf(LoginOtpFragment::class.java, currentName) &&
                !AppHelpers.isRouteOf(LoginEnterMobileNumberFragment::class.java, currentName) &&
                !AppHelpers.isRouteOf(IntroServicesFragment::class.java, currentName)
            ) {
                viewModel.getDirectDebitStatus(requireContext())
                activity.vellarelPending = false
                requireActivity().intent = null
            }
            // activeNetworkInfo is null when no network is active; that case or a network that is
            // neither connected nor connecting shows the offline message, except on splash.
            val connectivityManager = context?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if ((activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) &&
                currentName != fragmentName(SplashFragment::class)
            ) {
                showToast(getString(2132018176))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onResume()
    }

    /**
     * Both collectors run in the view's lifecycle scope, so they stop when the view is destroyed
     * and start again with a new view. Subclasses that override this must call super to keep them
     * running.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewLifecycleOwner.lifecycleScope.launch {
            BannerTokenCollectLambda(this@BaseFragment)
        }
        viewLifecycleOwner.lifecycleScope.launch {
            DirectDebitStateLambda(this@BaseFragment)
        }
    }

    companion object {
        /** Lays a screen's bottom button out again when the keyboard shows or hides (the value is not needed). */
        @JvmStatic
        fun refreshView(view: View) = view.requestLayout()

        /**
         * Same as refreshView: a layout request on the button, with no change to its state.
         */
        @JvmStatic
        fun updateButtonState(button: View) = refreshView(button)

        /**
         * For example ["a", "b"] with true gives two items, each marked selected; null or empty
         * input gives a new empty list, never null.
         */
        @JvmStatic
        fun toDialogList(items: List<String>?, isSelected: Boolean): ArrayList<DialogListModel> {
            if (!items.isNullOrEmpty()) {
                return items.mapTo(ArrayList()) { DialogListModel(it, isSelected) }
            }
            return ArrayList()
        }

        @JvmStatic
        fun collectValues(dataBundle: Bundle?) {
            dataBundle?.keySet()?.forEach { key ->
                Objects.toString(dataBundle.get(key))
            }
        }

        /** Closes the soft keyboard opened for the given view's window. */
        @JvmStatic
        fun hideKeyboard(view: View) {
            view.context.hideSoftKeyboard(view)
        }

        /**
         * Gives the view a ViewListener built for that same view, through ViewHelper.setListener.
         */
        @JvmStatic
        fun setupViewListener(view: View) {
            ViewHelper.setListener(view, ViewListener(view))
        }
    }
}

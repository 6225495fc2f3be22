/*
 * Hosts the app's single navigation graph and bottom navigation bar, and turns incoming intents
 * into state before and after the graph is shown. onCreate sends an action notification to the
 * browser, publishes three launcher shortcuts and stores any shortcut service in ActivityHolder.
 * It then binds the view by hand, sets up edge-to-edge insets, calls setupNavigation, and parses
 * payment and VELLAREL deep links into fields that other code reads. onNewIntent repeats that
 * parsing for intents that arrive while the activity runs, choosing a path by the current
 * destination's name. updateBottomNavVisibility picks the status bar colour and bottom bar
 * visibility for each screen through updateSystemBars; it runs directly or through the property
 * setter of the same name. navController is set only in setupNavigation, which must run before
 * onNewIntent, navigateToService or any call that uses the activity's controller.
 */
package com.telnorio.ewano.ui.activity

import app.ui.CallbackDispatcher
import androidx.navigation.ui.NavigationUI
import bottomnav.BottomNavItemSelectedListener
import androidx.lifecycle.ViewModelLazy
import app.directdebit.contract.BackPressedHandler
import com.telnorio.ewano.databinding.ActivityMainBinding
import app.ui.binding.ContainerBinding
import app.navigation2.BaseActivity
import app.navigation2.collectFlowEvents
import app.navigation2.CollectFlowState
import app.navigation2.NavDestinationListener
import app.navigation2.NavigationFragmentCallbacks
import app.helpers.isDarkMode
import app.helpers.setStatusBarColor
import app.helpers.setLightStatusBar
import app.helpers.makeVisible
import app.helpers.makeGone
import view.insets.PaddingInsetsListener
import androidx.core.content.ContextCompat
import androidx.core.view.WindowCompat
import kotlinx.coroutines.launch
import hooks.ActivityHooks
import shared.ActivityHolder
import shortcuts.ShortcutApiHelper
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import android.content.Intent
import android.content.pm.ShortcutManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.NavController
import app.di.AppComponent
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase
import dagger.hilt.android.EntryPointAccessors
import androidx.navigation.NavOptions

import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.direct_debit.VellaRelCallbackModel
import com.telnorio.ewano.core.data.source.entity.payments.IpgCallBackModel
import com.telnorio.ewano.data.enums.CoreServiceType
import com.telnorio.ewano.data.enums.NotificationCategoryType
import com.telnorio.ewano.data.enums.StaticService
import com.telnorio.ewano.ui.fragments.balance.CardBalanceFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillFragment
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.ServicesHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.ShopFaqFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_list.ShopListFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_main.ShopCategoryFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_search.ShopSearchFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.onlineShop.OnlineShopPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderDetailsFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.order.StoreOrderListFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPDPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.soldaRo.SoldaRoPLPFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.caldeNia.CaldeNiaFragment
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragment
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanReportFragment
import com.telnorio.ewano.ui.fragments.car.addPlate.AddPlateFragment
import com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryFragment
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPFragment
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseFragment
import com.telnorio.ewano.ui.fragments.car.driving_license.DrivingLicenseReportFragment
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreFragment
import com.telnorio.ewano.ui.fragments.car.driving_negative_score.DrivingNegativeScoreReportFragment
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryContainerFragment
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragment
import com.telnorio.ewano.ui.fragments.car.passport.PassportReportFragment
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexFragment
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment
import com.telnorio.ewano.ui.fragments.car.vehicle_violation.DraviRexFragment
import com.telnorio.ewano.ui.fragments.car_price.VehicleInquiryContainerFragment
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceFragment
import com.telnorio.ewano.ui.fragments.car_price.VehiclePriceInvoiceFragment
import com.telnorio.ewano.ui.fragments.card_management.CardManagementFragment
import com.telnorio.ewano.ui.fragments.card_management.add_update.CardManagementAddUpdateFragment
import com.telnorio.ewano.ui.fragments.card_to_sheba.CardInfoFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragment
import com.telnorio.ewano.ui.fragments.charity.CharityFragment
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import com.telnorio.ewano.ui.fragments.close_credit.activation.MivaBexParentFragment
import com.telnorio.ewano.ui.fragments.close_credit.intro.PrileRaIntroParentFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.PrileRaManagementFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.details.PrileRaDetailItemsFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.invoice.MelnoTixFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.result.PrileRaExitResultFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.rules.PrileRaRulesAndContractFragment
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment
import com.telnorio.ewano.ui.fragments.comment.CommentFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexFragment
import com.telnorio.ewano.ui.fragments.credit.activation.MivaBexResultFragment
import com.telnorio.ewano.ui.fragments.credit.activation.editInformation.EditInformationFragment
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.registration_container.CardRegistrationContainerFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.CreditDetailFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.CreditBillFragment
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.BillDetailsFragments
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CardManageAddressRecordFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.address_record.CreditAddressRecordFragment
import com.telnorio.ewano.ui.fragments.credit.ewano_card_management.ewano_card.EwanoCardManagementFragment
import com.telnorio.ewano.ui.fragments.credit.intro.CreditIntroBaseFragment
import com.telnorio.ewano.ui.fragments.credit.register.CreditAuthorizationFragment
import com.telnorio.ewano.ui.fragments.credit.rules.LorbeRelAndContractFragment
import com.telnorio.ewano.ui.fragments.credit.webview.CreditWebViewFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.telnorio.ewano.ui.fragments.direct_debit.intro.VellaRelContentFragment
import com.telnorio.ewano.ui.fragments.direct_debit.intro.DirectDebitParentFragment
import com.telnorio.ewano.ui.fragments.intro.IntroServicesFragment
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import com.telnorio.ewano.ui.fragments.map.MapFragment
import com.telnorio.ewano.ui.fragments.mpg.MpgFragment
import com.telnorio.ewano.ui.fragments.other.about.AboutUsFragment
import com.telnorio.ewano.ui.fragments.other.faq.FaqFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesFragment
import com.telnorio.ewano.ui.fragments.packages.PackagesPLPFragment
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment
import com.telnorio.ewano.ui.fragments.profile.ProfileFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPLPFragment
import com.telnorio.ewano.ui.fragments.scanner.QrScannerFragment
import com.telnorio.ewano.ui.fragments.setting.PasswordSettingFragment
import com.telnorio.ewano.ui.fragments.setting.SecuritySettingFragment
import com.telnorio.ewano.ui.fragments.setting.SessionFragment
import com.telnorio.ewano.ui.fragments.splash.SplashFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpCustomPDPAmountFragment
import com.telnorio.ewano.ui.fragments.topup.TopUpFragment
import com.telnorio.ewano.ui.fragments.transactions.tabs.container.TransactionsFragment
import com.telnorio.ewano.ui.fragments.wallet.CardRefundFragment
import com.telnorio.ewano.ui.fragments.wallet.WalletIncreaseFragment
import com.telnorio.ewano.ui.fragments.webview.WebViewFragment
import androidx.navigation.fragment.NavHostFragment
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.messaging.FirebaseMessaging

import io.adtrace.sdk.AdTrace

import java.lang.ref.WeakReference

import kotlin.collections.AppHelpers
import kotlin.jvm.internal.Ref

/**
 * Lifecycle order matters here. onCreate creates binding and navController, and onDestroy clears
 * binding and the state shared through ActivityHolder. Every helper below that reads binding
 * tolerates null, except setupNavigation, which needs it set.
 */
class MainActivity : BaseActivity() {


    /* ---------- Variable And Component ---------- */
    val simpleName2 = MainActivity::class.simpleName
    /**
     * ViewModelLazy builds the view model on the first read of value and caches it. The store,
     * factory and extras lambdas are called only then, so the view model must not be read before
     * the activity is attached. It lives in this activity's ViewModelStore.
     */
    val viewModelLazy = ViewModelLazy(
        MainActivityViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras }
    )
    /**
     * Every read goes through viewModelLazy.value, so each access returns the same cached
     * instance.
     */
    val viewModel: MainActivityViewModel
        get() = viewModelLazy.value
    /**
     * Set in onCreate only after all three required children are found, and cleared in onDestroy.
     * Readers use ?. except onCreate and setupNavigation, which use !!.
     */
    var binding: ActivityMainBinding? = null
    /**
     * Assigned only in setupNavigation. Reading it earlier throws
     * UninitializedPropertyAccessException, so onNewIntent, navigateToService and checkKYCStatus
     * with fromHomeNavHost false rely on onCreate having reached setupNavigation.
     */
    lateinit var navController: NavController
    lateinit var lastFragment: Fragment
    /**
     * Raised by a deep link whose page query value ends in VELLAREL, in onCreate or onNewIntent.
     * Nothing in this class lowers it again.
     */
    var vellarelPending: Boolean = false
    /**
     * Kept so that a repeated setupNavigation can remove the previous listener before adding a new
     * one, leaving exactly one listener on navController.
     */
    private var destinationListener: NavDestinationListener? = null

    /* ---------- flags ---------- */
    var shouldRestoreNav: Boolean = true

    var navStack: IntArray? = null
    /**
     * Holds the new intent's data string while a payment-type screen is shown, and is set even
     * when that intent has no data. It is cleared on a relaunch from recents and on the default
     * path of onNewIntent.
     */
    var dataUri: String? = null
    /**
     * Read by the updateBottomNavVisibility setter and by the last branch of
     * updateBottomNavVisibility. This class never assigns it.
     */
    var currentFragmentTag: String? = null
    /**
     * Assigning true reapplies the system bar styling for currentFragmentTag at once. Assigning
     * false only stores the flag. A null tag makes the call return without changes.
     */
    var updateBottomNavVisibility = false; set(value) { field = value; if (value) updateBottomNavVisibility(currentFragmentTag) }
    // Centre of the home balance card on screen, set when a balance banner opens from it.
    var balanceContainerLocation: IntArray? = null
    // Set while a campaign balance banner is open (CampaignBalanceBannerFragment).
    var isCampaignBannerShown = false


    /* ---------- CallBack ---------- */
    var vellarelCallbackModel: VellaRelCallbackModel? = null
    /**
     * Result of verifyIpgCallback for a payment deep link, set in onCreate or onNewIntent. It is
     * reset to null on a relaunch from recents and on onNewIntent's default path.
     */
    var ipgCallBackModel: IpgCallBackModel? = null

    /**
     * Registered with onBackPressedDispatcher in onCreate with this activity as lifecycle owner,
     * so the dispatcher drops it when the activity is destroyed.
     */
    val backPressedCallback = BackPressedHandler(this, 5)


    companion object {
        // @JvmField exposes DEFAULT_FLAG to Java as a plain static field of MainActivity rather
        // than through a getter on the companion.
        @JvmField
        val DEFAULT_FLAG = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            kotlin.io.path.Api26Helpers.action(intent)
            kotlin.io.path.Api26Helpers.extras(intent)
        }

        super.onCreate(savedInstanceState)

        intent.action

        intent.extras?.toString()

        // A notification whose Category extra equals the Action type's string goes straight to the
        // browser. Its Action_Url is opened as a browsable VIEW intent, and this activity is
        // finished with its intent cleared. A missing Category, any other category or a missing
        // Action_Url leaves startup unchanged.
        this.intent.extras?.let { b ->
            val category = b.getString("Category")
            if (category != null && category == NotificationCategoryType.Action.toString()) {
                val uri = b.getString("Action_Url");
                if (uri != null) {
                    try {
                        val browserUri = Uri.parse(uri)
                        val intent = Intent(Intent.ACTION_VIEW, browserUri)
                        intent.addCategory(Intent.CATEGORY_BROWSABLE)
                        startActivity(intent)
                        this.finish()
                        this.intent = null

                    } catch (e: Exception) {

                    }
                }
            }
        }

        // Launcher shortcuts need API 25 (N_MR1), where ShortcutManager exists. Each of the three
        // builders points back to this activity with ACTION_MAIN, a shortcutCode extra and a
        // cleared task.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            ShortcutApiHelper.prepare()
            val cardTransfer = ShortcutApiHelper.cardTransferBuilder(this)
                .setShortLabel(getString(R.string.card_transfer))
                .setLongLabel(getString(R.string.card_transfer))
                .setIcon(com.google.firebase.concurrent.ShortcutIcons.cardTransfer(this))
                .setIntent(
                    Intent(this, MainActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                        // This code is read back later in onCreate and passed to
                        // CoreServiceType.valueOf, so it selects a service only if it equals a
                        // constant's name exactly.
                        putExtra("shortcutCode", "cardTransfer")
                        // Assigning flags replaces any earlier value, leaving
                        // FLAG_ACTIVITY_CLEAR_TASK as the only flag on the shortcut's intent.
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK

                    }
                ).build()

            ShortcutApiHelper.prepare()

            val chargeIncrease = ShortcutApiHelper.topUpBuilder(this)
                .setShortLabel(getString(R.string.charge_increase))
                .setLongLabel(getString(R.string.charge_increase))
                .setIcon(com.google.firebase.concurrent.ShortcutIcons.topUp(this))
                .setIntent(
                    Intent(this, MainActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                        putExtra("shortcutCode", "topup")
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                    }
                ).build()

            ShortcutApiHelper.prepare()

            val packagesIncrease = ShortcutApiHelper.packagesBuilder(this)
                .setShortLabel(getString(R.string.packages))
                .setLongLabel(getString(R.string.packages))
                .setIcon(com.google.firebase.concurrent.ShortcutIcons.packages(this))
                .setIntent(

                    Intent(this, MainActivity::class.java).apply {
                        action = Intent.ACTION_MAIN
                        putExtra("shortcutCode", "packages")
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TASK

                    }

                ).build()

            (getSystemService(ShortcutManager::class.java))?.let {
                // All three shortcuts go to the helper in one list in a single call. If
                // getSystemService returns null, nothing is published.
                ShortcutApiHelper.setDynamicShortcuts(
                    it,
                    listOf(cardTransfer, chargeIncrease, packagesIncrease)
                )
            }
        }
        intent.toString()
        val code = intent?.getStringExtra("shortcutCode")
        if (code != null) {
            // valueOf is case-sensitive and throws IllegalArgumentException for an unknown name,
            // which becomes null here. For example, a code of "topup" selects a service only if
            // CoreServiceType has a constant spelled exactly "topup".
            val serviceType = try {
                CoreServiceType.valueOf(code)
            } catch (e: IllegalArgumentException) {
                null
            }

            if (serviceType != null) {
                // compareAndSet with null as the expected value stores the service only when no
                // flow is already held, so an earlier pending service is not overwritten.
                // onDestroy resets flow to null.
                ActivityHolder.flow.compareAndSet(null, serviceType)
            } else {
                // An unknown shortcut code only writes a log line, and startup continues as for a
                // normal launch.
                ActivityHolder.logger.log("میانبرِ سرویس مورد نظر موجود نیست!")
            }
        }


        val sdkInt = Build.VERSION.SDK_INT
        installSplashScreen()

        // The view tree is inflated without a parent and bound by hand. Each required child is
        // looked up in turn, and missingId tracks the one being looked for, so the exception at
        // the end names the first child that was not found.
        val view = layoutInflater.inflate(2131558428, null, false)
        var missingId = 2131362277
        val bottomNavigation: BottomNavigationView? = ViewBindings.findChildViewById(view, 2131362277)
        if (bottomNavigation != null) {
            // Example: the bottom navigation was found, so missingId moves on to the second id. If
            // that child is then absent, the thrown message names it rather than the bottom
            // navigation.
            missingId = 2131363269
            val containerView: View? = ViewBindings.findChildViewById(view, 2131363269)
            if (containerView != null) {
                val containerBinding = ContainerBinding.bind(containerView)
                val navHostContainer: FragmentContainerView? = ViewBindings.findChildViewById(view, R.id.navHostFragment)
                if (navHostContainer != null) {
                    // The cast assumes the inflated root is a FrameLayout; any other root type
                    // throws ClassCastException before binding.
                    val layout = view as FrameLayout
                    binding = ActivityMainBinding.bind(layout)
                    setContentView(layout)
                    // The back handler is installed only on this success path, after
                    // setContentView, so a failed bind never registers it.
                    onBackPressedDispatcher.addCallback(this, backPressedCallback)

                    // Draw edge to edge and pad the root for system bars and the keyboard
                    val currentWindow = window
                    // One listener instance is installed on the root both as the window insets
                    // listener and as the insets animation callback.
                    val insetsListener = PaddingInsetsListener(1)
                    PaddingInsetsListener::class.simpleName
                    // With decor fitting off, the window draws behind the system bars, and the
                    // root padding applied by the insets listener keeps content clear of them.
                    WindowCompat.setDecorFitsSystemWindows(currentWindow, false)
                    // On API 29 (Q) and lower, the window is also set to resize for the soft
                    // keyboard. Newer versions rely on the insets callbacks alone.
                    if (sdkInt <= Build.VERSION_CODES.Q) {
                        currentWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
                    }
                    val root = binding!!.root
                    ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener)
                    ViewCompat.setWindowInsetsAnimationCallback(root, insetsListener)

                    // Must run before the intent handling below and before any onNewIntent call,
                    // since it assigns navController. It also reads binding, which was set just
                    // above.
                    setupNavigation()

                    // The push token is fetched and its result reported back to this activity.
                    @Suppress("UNCHECKED_CAST")
                    val task = FirebaseMessaging.getInstance().token as Task<Any>
                    task.addOnCompleteListener(com.google.firebase.sessions.DispatchListener(this, 11))

                    intent?.also {
                        it.data.toString()
                        // A task relaunched from recents must not replay its old deep link
                        val launchedFromHistory =
                            (it.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0
                        // A task reopened from recents carries its original intent again. Wiping
                        // its extras, action, flags and data, together with dataUri and
                        // ipgCallBackModel, keeps an old payment or VELLAREL link from being
                        // processed a second time.
                        if (launchedFromHistory) {
                            dataUri = null
                            ipgCallBackModel = null

                            it.replaceExtras(Bundle())
                            it.action = ""
                            it.flags = 0
                            it.data = null
                            it.toString()
                        }
                        // Only a fresh launch that carries data reaches this parsing. A URI with
                        // the payment prefix is verified into ipgCallBackModel; any other URI goes
                        // to the VELLAREL checks.
                        if (it.data != null && !launchedFromHistory) {
                            it.data.toString()
                            if (it.dataString?.startsWith("ewano://app/payment/") == true) {
                                it.dataString
                                val uri = viewModel.verifyIpgCallback(it.dataString ?: "", this)
                                ipgCallBackModel = uri
                                uri.toString()
                                // Only a callback whose pageName equals the THIRD_PARTY_QR name is
                                // saved through ipgCallbackUseCase. Other payment callbacks stay
                                // only in ipgCallBackModel, and a null model fails the comparison.
                                if (ipgCallBackModel?.pageName == CoreServiceType.THIRD_PARTY_QR.toString()) {
                                    ipgCallBackModel.toString()
                                    val callbackModel = ipgCallBackModel!!
                                    viewModel.ipgCallbackUseCase.saveIpgCallback(callbackModel)
                                }
                            } else {
                                val url = it.dataString.orEmpty()
                                val uriInapp = Uri.parse(url)
                                // getQueryParameter yields null when the link has no page
                                // parameter, which leaves only the vellarel substring test below.
                                val page = uriInapp.getQueryParameter("page")
                                // A "page" query value ending in "VELLAREL" only raises the pending
                                // flag, while a URI merely containing "vellarel" is verified into a
                                // callback model. The suffix check comes first, so a URI matching
                                // both only sets the flag.
                                if (page != null && page.endsWith("VELLAREL")) {
                                    vellarelPending = true
                                } else if (it.dataString?.contains("vellarel") == true) {
                                    // The verified model is only stored here; no navigation is
                                    // started from this branch.
                                    vellarelCallbackModel =
                                        viewModel.vellaRelVerifyUseCase.verifyAndGetCallbackModel(
                                            it.dataString.orEmpty()
                                        )
                                    vellarelCallbackModel.toString()
                                }


                            }
                        }
                    }

                    // recursive is true, so fragments in child managers, such as those inside the
                    // nav host, are reported as well as the activity's direct fragments.
                    supportFragmentManager.registerFragmentLifecycleCallbacks(NavigationFragmentCallbacks(this), true)

                    // These three collectors run in lifecycleScope and are cancelled when the
                    // activity is destroyed.
                    lifecycleScope.launch { collectFlowEvents(this@MainActivity) }

                    lifecycleScope.launch { CollectFlowState(this@MainActivity) }

                    // Each Boolean emitted by loadingState shows or hides loadingFrame through
                    // setLoadingVisible.
                    lifecycleScope.launch { viewModel.loadingState.collect { setLoadingVisible(it) } }

                    logScreenView("MainActivity")
                    // Returning here is the only success path. Any failed lookup falls through to
                    // the exception below.
                    return
                }
                // The nav host container was the last lookup, so its id is recorded before falling
                // through to the throw.
                missingId = R.id.navHostFragment
            }
        }
        // The message carries the resource name of missingId. For example, it names the bottom
        // navigation id when the very first lookup fails.
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Resets the state shared through ActivityHolder, so active reports false and a pending
        // shortcut service in flow does not outlive this activity.
        ActivityHolder.active = false
        ActivityHolder.flow.value = null
        intent = null
        // After this, helpers that read binding through ?. do nothing, and
        // isBottomNavigationVisible reports false, while setupNavigation would throw.
        binding = null
    }

    /**
     * Chooses what to do with a new intent by the last '/' segment of the current destination's
     * display name. Payment-type screens take the intent's payment data, and the contract
     * configuration screen takes vellarel callbacks. Every other screen checks for a VELLAREL
     * page, a notification or a VIEW action.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.data.toString()
        intent.action
        navController.currentDestination?.displayName
        val currentFragment = navController.currentDestination?.displayName
        // Example: a display name "x/y/WalletIncreaseFragment" yields "WalletIncreaseFragment".
        // With no current destination the name is null, so every test below fails and the last
        // branch runs.
        val currentFragmentName = currentFragment?.split("/")?.last()
        // The suffix tests are case-sensitive. A name ending in CardManagementFragment also
        // matches longer names that end the same way, such as EwanoCardManagementFragment.
        if (currentFragmentName?.endsWith("PaymentFragment") == true || currentFragmentName?.endsWith(
                "WalletIncreaseFragment"
            ) == true || currentFragmentName?.endsWith(
                "CardTransferFragment"
            ) == true || currentFragmentName?.endsWith(
                "CardManagementFragment"
            ) == true
        ) {

            // dataUri is set for every intent that reaches a payment-type screen, even one without
            // data.
            dataUri = intent.dataString ?: ""
            // Links containing the transfer scheme are skipped. Only data starting with the
            // payment prefix is verified into ipgCallBackModel; other data leaves the model as it
            // was.
            if (intent.data != null && intent.data?.toString()
                    ?.contains("ewano://transfer") != true
            ) {
                if (intent.dataString?.startsWith("ewano://app/payment/") == true) {
                    intent.dataString
                    val uri = viewModel.verifyIpgCallback(intent.dataString ?: "", this)
                    ipgCallBackModel = uri
                }
            }

            intent.data.toString()
            ipgCallBackModel.toString()
            // The activity adopts the new intent, so later reads of intent see this payment data.
            this.intent = intent
        } else {
            // contains is case-sensitive, so this branch runs only when the display name includes
            // this exact lowercase-initial spelling.
            if (currentFragmentName?.contains("contractConfigurationFragment") == true) {
                intent.dataString?.contains("vellarel") ?: false
                if (intent.dataString?.contains("vellarel") == true) {
                    vellarelCallbackModel = viewModel.vellaRelVerifyUseCase.verifyAndGetCallbackModel(
                        intent.dataString.orEmpty()
                    )
                    vellarelCallbackModel.toString()
                    // The intent is adopted only when a vellarel link was verified. Otherwise the
                    // previous intent stays.
                    this.intent = intent
                }
            } else {
                val uri = Uri.parse(intent.dataString ?: "")
                uri.getQueryParameter("page")?.let {
                    // A VELLAREL page link only sets the pending flag and returns, leaving the
                    // current intent and navigation unchanged.
                    if (it.endsWith("VELLAREL")) {
                        vellarelPending = true
                        return
                    }
                }
                // A notification (any Category extra) or an ACTION_VIEW intent rebuilds navigation
                // through setupNavigation, which also swaps the destination listener. The new
                // intent is adopted only after that rebuild.
                val dataNotif = intent.extras?.getString("Category")
                if (dataNotif != null || intent.action == Intent.ACTION_VIEW) {
                    setupNavigation()
                    this.intent = intent
                    return
                }
                // Any other intent clears the stored payment state and is not adopted, so intent
                // still holds the earlier one.
                dataUri = null
                ipgCallBackModel = null
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Paired with AdTrace.onResume in onResume.
        AdTrace.onPause();

    }

    override fun onResume() {
        super.onResume()
        AdTrace.onResume()
    }


    override fun onStart() {
        super.onStart()
        // Runs after the base class's onStart.
        ActivityHooks.onActivityStart(this)
    }

    /**
     * Shows or hides loadingFrame. When binding is null, before onCreate binds or after onDestroy,
     * the call does nothing.
     */
    fun setLoadingVisible(loading: Boolean) {
        val frame = binding?.loadingFrame
        if (loading) {
            if (frame != null) {
                frame.makeVisible()
            }
        } else {
            if (frame != null) {
                frame.makeGone()
            }
        }
    }

    /** Refreshes the wallet balances every screen reads (memory and stored copy); [showLoading] shows the loading frame meanwhile. */
    fun reqEveryScreenBalances(showLoading: Boolean) {
        // The frame is shown before the coroutine starts and hidden only after updateWalletBalance
        // returns. If that call throws or the scope is cancelled first, the hide step does not
        // run.
        if (showLoading) setLoadingVisible(true)
        // Runs in lifecycleScope, so the update is cancelled if the activity is destroyed before
        // it finishes.
        lifecycleScope.launch {
            (EntryPointAccessors.fromApplication(this@MainActivity, AppComponent::class.java) as AppComponent).walletBalanceUseCase().updateWalletBalance()
            if (showLoading) setLoadingVisible(false)
        }
    }

    /**
     * Runs [openNavigation] when the user's identity is verified (KYC): the server locks the national code of a
     * verified profile. Otherwise [page] is kept as the current service and the profile screen opens to complete
     * it, on [findNavController] from the home nav host or else on the activity's; [close] pops the current screen first.
     */
    fun checkKYCStatus(findNavController: NavController, close: Boolean, page: String, fromHomeNavHost: Boolean, openNavigation: () -> Unit) {
        val component = EntryPointAccessors.fromApplication(this, AppComponent::class.java) as AppComponent
        // A locked national code ends the method right after openNavigation runs, leaving
        // currentService and every nav controller untouched.
        if ((component.profileUpdateUseCaseProvider.get() as ProfileUpdateUseCase).getProfileFromMemoryOrLocal().isNationalCodeLocked) return openNavigation()
        // Stores page in the shared view model before leaving for the profile screen.
        viewModel.currentService.value = page
        val controller = if (fromHomeNavHost) findNavController else navController
        // With close, the current screen is popped before the profile screen is pushed, so going
        // back from profile skips it.
        if (close) controller.popBackStack()
        controller.navigate(R.id.profileFragment)
    }

    /** Detaches and re-attaches the shown screen whose class tag is [tag], so its view is built again with fresh data. */
    fun refreshFragment(tag: String) {
        // The nav host's childFragmentManager holds the graph's fragments. With no nav host the
        // method returns silently.
        val manager = supportFragmentManager.findFragmentById(R.id.navHostFragment)?.childFragmentManager ?: return
        // Takes the first fragment whose fragmentName equals tag. No match returns without any
        // change.
        val fragment = manager.fragments.firstOrNull { utils.fragmentName(it::class) == tag } ?: return
        // commitNow runs each transaction synchronously, so the detach, which tears down the view,
        // completes before the attach builds a new one. Both run on the same manager.
        manager.beginTransaction().detach(fragment).commitNow()
        manager.beginTransaction().attach(fragment).commitNow()
    }


    /**
     * Maps the current route to a system bar style, and the first matching branch wins. A null
     * route returns with no change.
     */
    fun updateBottomNavVisibility(currentFragment: String?) {
        if (currentFragment == null) {
            return
        }
        when {
            // The four tab host screens form the only group that shows the bottom navigation,
            // using layer_10 and the theme-dependent flag.
            AppHelpers.isRouteOf(ServicesHostFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(HomeHostFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ShopHostFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(MoreHostFragment::class.java, currentFragment) -> {

                updateSystemBars(R.color.layer_10, true, isDarkTheme())
            }

            // Splash and the bare nav host hide the bar and use the background colour, with true
            // as the last argument.
            AppHelpers.isRouteOf(SplashFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(NavHostFragment::class.java, currentFragment)
            -> updateSystemBars(R.color.background, false, true)


            // Service entry screens share the splash styling. Example: TopUpFragment lands here
            // and calls updateSystemBars(R.color.background, false, true). The status bar takes
            // the background colour, setLightStatusBar gets true and the bottom navigation becomes
            // GONE.
            AppHelpers.isRouteOf(CharityFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CardInfoFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PackagesFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PrivoToFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(TopUpFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(DraviRexFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(EwanoCardManagementFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CardTransferFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CardBalanceFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CardRefundFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(WalletIncreaseFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(OperatorBillFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ServiceBillFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(QrScannerFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(DrivingLicenseFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(DrivingNegativeScoreFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CylaVanFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PassportFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(VehiclePriceFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PrileRaManagementFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PrileRaDetailItemsFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ShopDetailsFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(EvriNexFragment::class.java, currentFragment)
            -> updateSystemBars(R.color.background, false, true)

            // Detail, result, settings and web screens use layer_10, hide the bottom bar and
            // follow isDarkTheme.
            AppHelpers.isRouteOf(MivaBexParentFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(DrivingLicenseReportFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(DrivingNegativeScoreReportFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CylaVanReportFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PassportReportFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PrivoToPLPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(TopUpCustomPDPAmountFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CharityPDPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PrivoToPDPPrePaymentFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PackagesPLPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ServiceBillPDPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CreditAddressRecordFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(MapFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(AddPlateFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PasswordSettingFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(SessionFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CardManagementAddUpdateFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CardManagementFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(InvoiceFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(SoldaRoPDPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(SecuritySettingFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CardRegistrationContainerFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(OperatorBillPDPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PaymentFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CaldeNiaFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CardTransferPDPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(StoreOrderListFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(StoreOrderDetailsFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(OnlineShopPLPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(SoldaRoPLPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CardManageAddressRecordFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(LorbeRelAndContractFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CreditAuthorizationFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(MivaBexResultFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CreditIntroBaseFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(MivaBexFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(EditInformationFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(TransactionsFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ProfileFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CreditBillFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(BillDetailsFragments::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CommentFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(WebViewFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CreditWebViewFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(AboutUsFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(FaqFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ShopFaqFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ShopCategoryFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CreditTransferFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(LoginEnterMobileNumberFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(IntroServicesFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(DraviRexLastInquiryContainerFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(DraviRexPLPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(CreditDetailFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(EvriNexPLPFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(DirectDebitParentFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ContractConfigurationFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(VellaRelContentFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ManageVellaRelFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(VehicleInquiryContainerFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(VehiclePriceInvoiceFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(MpgFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ShopSearchFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(ShopListFragment::class.java, currentFragment)
            -> updateSystemBars(R.color.layer_10, false, isDarkTheme())

            // Gives the same styling as the group above for these screens.
            AppHelpers.isRouteOf(PrileRaRulesAndContractFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PrileRaTransactionListFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PrileRaIntroParentFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(MelnoTixFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(PrileRaExitResultFragment::class.java, currentFragment)
                    || AppHelpers.isRouteOf(DraviRexAllInquiryFragment::class.java, currentFragment)
            -> updateSystemBars(R.color.layer_10, false, isDarkTheme())

            // Any other route gets the same hidden-bar styling unless currentFragmentTag names one
            // of the two balance banners. This test reads the field, not the argument. When it
            // names a banner, no branch runs and the bars keep their current look.
            currentFragmentTag != "balanceBannerFragment" && currentFragmentTag != "campaignBalanceBannerFragment" -> {
                updateSystemBars(R.color.layer_10, false, isDarkTheme())
            }
        }
    }

    /** Logs an analytics event whose parameters are the map's entries. */
    fun recordInTrackEvent(event: String, eventMap: HashMap<String, String>) {
        // Each map entry becomes a String parameter under its key. An empty map logs the event
        // with an empty bundle.
        firebaseAnalytics.logEvent(event, Bundle().apply { eventMap.forEach { (key, value) -> putString(key, value) } })
    }

    fun isDarkTheme(): Boolean {
        return when {
            // Theme code 1 forces light and 2 forces dark. Code 0 follows the system through
            // isDarkMode, and any other code gives false. getThemeCode may be called up to three
            // times per check.
            viewModel.themeConfigUseCase.getThemeCode() == 1 -> false
            viewModel.themeConfigUseCase.getThemeCode() == 2 -> true
            else -> {
                viewModel.themeConfigUseCase.getThemeCode() == 0 && isDarkMode()
            }
        }
    }


    /**
     * Only the four tab values navigate. Every other StaticService value falls to the else branch
     * and changes nothing.
     */
    fun navigateToService(navServicePage: StaticService) {
        // singleTop keeps a tab from stacking on itself. When homeHostFragment is on the back
        // stack, everything above it is popped first while home itself stays. Example: SHOP from a
        // deep service screen leaves home with shop_host on top.
        val navOptions = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.homeHostFragment, false).build()
        when (navServicePage) {
            StaticService.HOME -> navController.navigate(
                R.id.home_host, null, navOptions, null
            )

            StaticService.SERVICES -> navController.navigate(
                R.id.services_host, null, navOptions, null
            )

            StaticService.MORE -> navController.navigate(
                R.id.more_host, null, navOptions, null
            )

            StaticService.SHOP -> navController.navigate(
                R.id.shop_host, null, navOptions, null
            )

            else -> navServicePage.toString()
        }
    }

    /** Whether the activity is alive (the shared flag onDestroy clears). */
    val activeOrNot get() = ActivityHolder.active
    /**
     * Reports false when binding is null, and also when the bar is INVISIBLE rather than GONE.
     */
    val isBottomNavigationVisible get() = binding?.bottomNavigation?.visibility == View.VISIBLE

    /**
     * value sets the bottom navigation's visibility, and isDarkThem is passed to
     * setLightStatusBar. The status bar colour is applied even when binding is null, because the
     * early return comes after it.
     */
    fun updateSystemBars(background: Int, value: Boolean, isDarkThem: Boolean) {
        setStatusBarColor(ContextCompat.getColor(this, background))
        setLightStatusBar(isDarkThem)
        val bottomNavigation = binding?.bottomNavigation ?: return
        bottomNavigation.visibility = if (value) View.VISIBLE else View.GONE

    }

    /**
     * Loads app_nav into the activity's nav host, wires the bottom bar and attaches one
     * destination listener. It runs from onCreate and again from onNewIntent, so each step must
     * tolerate being repeated.
     */
    fun setupNavigation() {
        val navHostFragment: NavHostFragment =
            supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment
        val hostController = navHostFragment.navController
        val navGraph = hostController.navInflater.inflate(R.navigation.app_nav)
        navController = navHostFragment.navController
        // Sets the inflated graph with no start arguments; a later call replaces the current
        // graph.
        navController.setGraph(navGraph, null)
        // binding!! requires onCreate's bind to have succeeded and onDestroy not to have run yet.
        val navView = binding!!.bottomNavigation


        navView.setOnItemSelectedListener(CallbackDispatcher(navController, 0))

        // setupWithNavController also keeps the checked item in step with the current destination.
        NavigationUI.setupWithNavController(navView, navController)

        // These are shared mutable holders. The same IntRef goes to both the item listener and the
        // destination listener, so both work on one element.
        val ref = Ref.ObjectRef<NavOptions>()
        val ref1 = Ref.IntRef()

        ref1.element = R.id.homeHostFragment
        // Same options as navigateToService: single top, popping back to home without removing it.
        ref.element = NavOptions.Builder().setLaunchSingleTop(true).setPopUpTo(R.id.homeHostFragment, false).build()

        // The bar keeps a single item-selected listener, so this one replaces the listener set by
        // setupWithNavController and handles taps from now on.
        navView.setOnItemSelectedListener(BottomNavItemSelectedListener(this, ref1, ref))

        // Removes the listener from an earlier setupNavigation run, so each destination change is
        // reported only once.
        destinationListener?.let { navController.removeOnDestinationChangedListener(it) }
        val listener = NavDestinationListener(this, ref1)
        destinationListener = listener
        navController.addOnDestinationChangedListener(listener)
    }
}

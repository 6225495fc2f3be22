/*
 * Runs the back behaviour for one of several screens or owners, chosen by an integer kind fixed at
 * construction. handleBackPress casts target to the type that kind expects and runs the matching
 * branch, so a target of the wrong type fails with a ClassCastException. Kinds 0 and 1 send direct
 * debit screens back to the More tab or one step up. Kinds 2 to 4 hand off to a fragment manager,
 * a nav controller or a callback. Kind 5 holds the main activity's rules, including a circular
 * collapse for the balance banners, and any other kind calls the target's own onBackPressed
 * callback.
 */
package app.directdebit.contract

import android.view.ViewAnimationUtils
import android.view.animation.DecelerateInterpolator

import androidx.core.view.doOnPreDraw
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.handleBackPress
import androidx.navigation.NavController

import app.activity.UiEvent
import app.navigation2.NavActionLambda
import app.helpers.HideOnAnimationEndListener
import app.helpers.hideKeyboard
import app.helpers.AnimationFlags
import app.navigation.NavControllerHelper
import app.feedback.CreditSupportAction
import app.ui.dialog.BackPressHandler

import com.telnorio.ewano.R
import com.telnorio.ewano.data.enums.StaticService
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.bottom_navigation.home.HomeHostFragment
import com.telnorio.ewano.ui.fragments.campaign_score.CampaignBalanceBannerFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ContractConfigurationFragment
import com.telnorio.ewano.ui.fragments.direct_debit.ManageVellaRelFragment
import com.telnorio.ewano.ui.fragments.login.LoginEnterMobileNumberFragment
import com.telnorio.ewano.ui.fragments.splash.SplashFragment

import kotlin.math.hypot

class BackPressedHandler : UiEvent {

    /**
     * Selects the branch in handleBackPress and must match the runtime type of target.
     */
    val kind: Int
    val target: Any

    /**
     * Passes true to UiEvent, while the other constructor passes false and otherwise stores the
     * same two values.
     */
    constructor(target: Any, kind: Int) : super(true) {
        this.kind = kind
        this.target = target
    }

    constructor(disabled: Boolean, kind: Int, target: Any) : super(false) {
        this.kind = kind
        this.target = target
    }

    override fun handleBackPress() {
        when (this.kind) {
            // Outside the renew and edit flows, a null callback model or a null activation status
            // counts as active through the elvis default. That case pops through moreHostFragment
            // inclusive, opens the More service and returns before the checks below.
            0 /*ContractConfiguration*/ -> (this.target as ContractConfigurationFragment).let { fragment ->
                if (!(fragment.isRenewFlow(fragment.args.vellarelCallbackModel)
                            || fragment.isEditOrRenew()
                            || fragment.args.isEdit)
                ) {
                    val callbackModel = fragment.args.vellarelCallbackModel
                    if (callbackModel?.activationStatus ?: true) {
                        NavControllerHelper.findNavController(fragment).popBackStack(R.id.moreHostFragment, true)
                        (fragment.activity as MainActivity).navigateToService(StaticService.MORE)
                        return
                    }
                }
                // Otherwise the More tab is restored only when a payment screen lies underneath,
                // and every other case pops one entry.
                if (fragment.isPaymentInBackStack()) {
                    NavControllerHelper.findNavController(fragment).popBackStack(R.id.moreHostFragment, true)
                    (fragment.activity as MainActivity).navigateToService(StaticService.MORE)
                } else {
                    NavControllerHelper.findNavController(fragment).popBackStack()
                }
            }
            // This branch does nothing unless the screen was opened from a payment.
            1 /*ManageDirectDebit*/ -> (this.target as ManageVellaRelFragment).let { fragment ->
                if (fragment.navArgs.isFromPayment) {
                    try {
                        // Navigates to the destination with this resource id
                        NavControllerHelper.findNavController(fragment).navigate(2131362042, null, null, null)
                        (fragment.activity as MainActivity).navigateToService(StaticService.MORE)
                    } catch (e: Exception) {
                        // An exception from either the fixed-id navigation or the service switch
                        // ends in navigateUp, even if the navigation itself already ran.
                        NavControllerHelper.findNavController(fragment).navigateUp()
                    }
                }
            }
            2 -> (this.target as FragmentManager).let { fm2 ->
                fm2.handleBackPress()
            }
            3 -> (this.target as NavController).popBackStack()
            // The handler itself is passed to the callback as its argument.
            4 -> (this.target as CreditSupportAction).invoke(this)

            /*
            * MainActivity
            * */
            5 -> (this.target as MainActivity).let { main ->
                // Hide keyboard
                main.hideKeyboard()

                val nav = main.navController

                val currentFragment = nav.currentDestination
                // The tag is the last segment of the current destination's display name ("package:id/name") split on slashes; a
                // null destination leaves the tag null.
                val fragmentRoute = currentFragment?.displayName?.split("/")
                main.currentFragmentTag = fragmentRoute?.last()

                // Without a binding, every case falls back to navigateUp.
                if (main.binding != null) {

                    if (main.currentFragmentTag == "balanceBannerFragment"
                        || main.currentFragmentTag == "campaignBalanceBannerFragment") {

                        // The reveal centre is the stored balance container location. If none is
                        // stored yet, (0,0) is stored and used, so later presses reuse it.
                        val circleAnimationParameters = main.balanceContainerLocation
                            ?: intArrayOf(0, 0).also { main.balanceContainerLocation = it }

                        // The collapse animation runs only when the last fragment is itself one of
                        // the two banners, and otherwise the press goes one step up.
                        if (main.lastFragment !is BalanceBannerFragment
                            && main.lastFragment !is CampaignBalanceBannerFragment) {

                            nav.navigateUp()

                        } else {

                            main.shouldRestoreNav = false

                            val view = main.lastFragment.view
                            if (view != null) {
                                val doOnPreview = NavActionLambda(main, 0)
                                val doOnEnd = NavActionLambda(main, 1)
                                // The radius shrinks from the view's diagonal to 0. For example, a
                                // 300x400 view starts at 500.
                                val animator = ViewAnimationUtils.createCircularReveal(
                                    view,
                                    circleAnimationParameters[0],
                                    circleAnimationParameters[1],
                                    hypot(view.width.toDouble(), view.height.toDouble())
                                        .toFloat(),
                                    0f
                                ).apply {
                                    // The shared isAnimating flag keeps a second reveal from
                                    // starting. While it is set, the animator is built but never
                                    // started, and this press does nothing more.
                                    if (!AnimationFlags.isAnimating) {
                                        AnimationFlags.isAnimating = true
                                        duration = 400L
                                        interpolator =
                                            DecelerateInterpolator(1f)

                                        addListener(
                                            HideOnAnimationEndListener(
                                                doOnEnd,
                                                view
                                            )
                                        )

                                        // doOnPreview runs once, just before the view's next draw,
                                        // and the animation starts immediately after it is
                                        // scheduled.
                                        view.doOnPreDraw { doOnPreview() }
                                        start()
                                    }
                                }
                            } else {
                                nav.navigateUp()
                            }
                        }
                    } else if (main.lastFragment is HomeHostFragment
                        || main.lastFragment is LoginEnterMobileNumberFragment
                    ) {
                        // Back from the home host or the mobile number login screen closes the
                        // activity instead of navigating.
                        main.finish()
                    } else if (main.currentFragmentTag == "manageVellaRelFragment"
                        || main.currentFragmentTag == "contractConfigurationFragment"
                    ) {
                        // Direct debit screens return to the More tab, and a failure in either
                        // call falls back to navigateUp.
                        try {
                            nav.popBackStack(R.id.moreHostFragment, true)
                            main.navigateToService(StaticService.MORE)
                        } catch (e: Exception) {
                            nav.navigateUp()
                        }
                    } else if (kotlin.collections.AppHelpers.isRouteOf(SplashFragment::class.java, main.currentFragmentTag)
                        || kotlin.collections.AppHelpers.isRouteOf(HomeHostFragment::class.java, main.currentFragmentTag)
                    ) {
                        // A tag matching the splash or home host route also closes the activity.
                        main.finish()
                    } else {
                        nav.navigateUp()
                    }
                } else {
                    nav.navigateUp()
                }
            }
            else -> (this.target as BackPressHandler).onBackPressed!!.invoke()
        }
    }
}

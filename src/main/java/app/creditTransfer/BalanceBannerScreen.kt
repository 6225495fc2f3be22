package app.creditTransfer

import androidx.lifecycle.Lifecycle
import app.helpers.setStatusBarColor
import com.telnorio.ewano.ui.activity.MainActivity
import com.telnorio.ewano.ui.fragments.creditTransfer.BalanceBannerFragment

/** The activity is on screen (started or resumed). */
val MainActivity.isActive: Boolean get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

/** Shows the banner's content. */
fun BalanceBannerFragment.showBanner() = setRootVisibility(true)

/** Colours the status bar with [color] (a colour value, not a resource). */
fun BalanceBannerFragment.showMessageRes(color: Int) = tempActivity.setStatusBarColor(color)

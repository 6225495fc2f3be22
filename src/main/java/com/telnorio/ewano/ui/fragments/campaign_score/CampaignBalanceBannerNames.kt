package com.telnorio.ewano.ui.fragments.campaign_score

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.home.BalanceBannerNavigateObject
import com.telnorio.ewano.data.enums.PageName
import app.navigation.actions.ReceiverDispatchFunction
import banner.WalletBalanceDelegate
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.databinding.ActivityMainBinding
import listeners.MoreButtonClickAction

/** The balance rows: a tapped balance is looked up by app.ui.campaign's collector (ReceiverDispatchFunction 24). */
@Suppress("UNCHECKED_CAST")
fun CampaignBalanceBannerFragment.campaignBalanceBannerAdapterDelegate() =
    WalletBalanceDelegate(ReceiverDispatchFunction(this, 24) as (WalletBalancesEntity) -> Unit)

/** Opens the banner with the circular reveal from the tapped balance, then runs [doOnEnd]. */
fun View.setAveExpandBackgroundColor(location: IntArray, doOnEnd: () -> Unit) =
    addOnLayoutChangeListener(MoreButtonClickAction(location, doOnEnd))

val ActivityMainBinding.bottomNav get() = bottomNavigation

/** The screens a KYC check is asked for, by their page names. */
enum class Screens(val page: String) {
    TopUp(PageName.CHARGE.name), BalanceIncrease(PageName.CHARGE_WALLET.name);

    fun page() = page
}

/**
 * Opens a screen unless it is already being shown: [navDirections] is dropped when its action is unknown from the
 * current destination or leads back to it (a second tap while the first opening runs); otherwise [open] runs, by
 * default navigating to [navDirections].
 */
fun NavController.cancelOpeningIfSameDestination(navDirections: NavDirections? = null, open: () -> Unit = { navigate(navDirections!!) }) {
    val current = currentDestination ?: return
    if (navDirections != null && current.getAction(navDirections.actionId)?.destinationId.let { it == null || it == current.id }) return
    open()
}

private class Action(override val actionId: Int, override val arguments: Bundle) : NavDirections

/** The wallet increase screen for the banner's balance, titled as the banner (Safe Args form). */
fun unitToPAYSDirection(model: BalanceBannerNavigateObject): NavDirections =
    Action(R.id.action_campaignBalanceBannerFragment_to_walletIncreaseFragment, bundleOf("title" to model.title, "paymentModel" to null))

/** The backgrounds the shop info sheet is opened on. */
object ShopInfoBackgroundFragmentConstants {
    const val SHOP = "SHOP"
}

/** The shop info sheet's global action, in Safe Args form. */
object ShopInfoBottomSheetFragmentDirections {
    fun toShopInfoBottomSheetFragment(model: BalanceBannerNavigateObject, background: String): NavDirections =
        Action(R.id.toShopInfoBottomSheetFragment, bundleOf("model" to model, "background" to background))
}

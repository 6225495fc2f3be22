package com.telnorio.ewano.ui.fragments.campaign_score

import android.view.View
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

package com.telnorio.ewano.ui.fragments.creditTransfer

import com.telnorio.ewano.core.data.source.entity.home.BalanceBannerNavigateObject

/** The id of the wallet balance the banner shows (the balance of its type). */
val BalanceBannerNavigateObject.id: String?
    get() = walletBalanceEntity?.balances?.firstOrNull { it.balanceType == balanceType }?.balanceId

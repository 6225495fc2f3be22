/*
 * Holds optional banner lists per screen, each null when absent.
 */
package com.telnorio.ewano.core.data.source.entity.device

import java.util.ArrayList

data class Banners(
    val shopHome: ArrayList<ShopHome>? = null,
    val cardTransferHome: ArrayList<CardTransferHome>? = null,
    val fanHome: ArrayList<FanHome>? = null,
    val walletHome: ArrayList<WalletHome>? = null,
    val keepyUppyGame: ArrayList<KeepyUppyBanner>? = null,
    val gameCenterHome: ArrayList<GameCenterBanner>? = null,
    val walletPointsBanners:ArrayList<WalletPointBanners>? = null
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore this constant.
     */
    val specialweb: String = "specialweb"
}

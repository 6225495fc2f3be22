/*
 * Groups optional lists of banner responses by section; each defaults to null, so callers must
 * handle null separately from an empty list.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep

/**
 * Keeps code shrinking from removing or renaming this class and its fields.
 */
@Keep

data class BannersResp (
    val shopHome:ArrayList<ShopHomeResp>? = null,
    val cardTransferHome:ArrayList<CardTransferHomeResp>? = null,
    val fanHome:ArrayList<FanHomeResp>? = null,
    val walletHome:ArrayList<WalletHomeResp>? = null,
    val keepyUppyGame:ArrayList<KeepyUppyBannerResp>? = null,
    val gameCenterHome:ArrayList<GameCenterBannerResp>? = null,
    val walletPointsBanners:ArrayList<WalletPointBannersResp>? = null
)

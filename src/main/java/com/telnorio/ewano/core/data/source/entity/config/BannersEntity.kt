/*
 * Groups seven optional banner lists, each under its own field.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

/**
 * Every list defaults to null, so a missing list must be told apart from an empty one.
 */
@Keep
data class BannersEntity(
    val shopHome: ArrayList<ShopHomeEntity>? = null,
    val cardTransferHome: ArrayList<CardTransferHomeEntity>? = null,
    val fanHome: ArrayList<FanHomeEntity>? = null,
    val walletHome: ArrayList<WalletHomeEntity>? = null,
    val keepyUppyGame: ArrayList<KeepyUppyBannerEntity>? = null,
    val gameCenterHome: ArrayList<GameCenterBannerEntity>? = null,
    val walletPointsBanners: ArrayList<WalletPointBannersEntity>? = null,
)

/*
 * Gathers the app's configuration into one data class whose fields are lists, nested entities or
 * plain values, each defaulting to an empty list, empty string, zero or a fresh instance. Only
 * clubServices and rewards have no default, so every construction must supply both. Fields
 * declared var can be replaced after construction, while the val lists keep their reference but
 * stay mutable ArrayLists.
 */
package com.telnorio.ewano.core.data.source.entity.config

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so code that
 * reaches them by name still finds them.
 */
@Keep
data class ConfigEntity(
    val qrProvider: ArrayList<QrProviderEntity> = arrayListOf(),
    val topUpInfo: ArrayList<TopUpInfoEntity> = arrayListOf(),
    val packageDurationFilters: ArrayList<PackageDurationFilterEntity> = arrayListOf(),
    var aboutUs: String = "",
    var registerTerms: String = "",
    var bankInfo: ArrayList<BankInfoEntity> = arrayListOf(),
    var cardTransferProviders: ArrayList<CardTransferProvidersEntity> = arrayListOf(),
    var configurations: ConfigurationsEntity = ConfigurationsEntity(),
    var directDebitProviders: ArrayList<DirectDebitProvidersEntity> = arrayListOf(),
    var directDebitInfo: ArrayList<FaqModelEntity> = arrayListOf(),
    var directDebitFaq: ArrayList<FaqModelEntity> = arrayListOf(),
    var errorCodes: ArrayList<ErrorCodeEntity> = arrayListOf(),
    var billInfo: ArrayList<BillIconsEntity> = arrayListOf(),
    var faqList: ArrayList<FaqEntity> = arrayListOf(),
    var walletLimit: WalletLimitEntity = WalletLimitEntity(),
    var cardTransferLimit: CardTransferLimitEntity = CardTransferLimitEntity(),
    var cardPurchaseLimit: CardPurchaseLimitEntity = CardPurchaseLimitEntity(),
    var webUrls: WebUrlsEntity = WebUrlsEntity(),
    var version: VersionEntity = VersionEntity(),
    val clubServices: ClubServicesEntity,
    val rewards: RewardsEntity,
    var paymentOptions: PaymentOptionsEntity = PaymentOptionsEntity(),
    var acceptors: ArrayList<AcceptorEntity> = arrayListOf(),
    var walletProviders: WalletProviderEntity = WalletProviderEntity(),
    var banners: BannersEntity = BannersEntity(),
    var errorMessages: ArrayList<ErrorCodeEntity> = arrayListOf(),
    var invitationText: String? = "",
    var games: ArrayList<GameModelEntity> = arrayListOf(),
    var extraService: ArrayList<ExtraServiceEntity> = arrayListOf(),
    var extraServiceTimeOut: Int = 0
) {
    // The empty companion declares no members, but it gives ConfigEntity.Companion as a receiver
    // for extension functions.
    companion object
}

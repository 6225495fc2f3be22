/*
 * Holds one snapshot of app configuration: provider lists, top-up and bill info, FAQ and error
 * texts, spending limits, web URLs, version, banners, games and extra services. It is a plain
 * value holder with no logic; every section except two starts as an empty list, empty string or
 * default-built object.
 */
package com.telnorio.ewano.core.data.source.entity.device

/**
 * clubServices and rewards have no defaults, so Kotlin generates no parameterless constructor.
 * Generated equals and copy cover every parameter, and copy keeps the same list instances rather
 * than cloning them.
 */
data class ConfigEntity(
    val qrProvider: ArrayList<QrProvider> = arrayListOf(),
    val topUpInfo: ArrayList<TopupInfo> = arrayListOf(),
    val packageDurationFilters: ArrayList<PackageDurationFilter> = arrayListOf(),
    var aboutUs: String = "",
    var registerTerms: String = "",

    var bankInfo: ArrayList<BankInfo> = arrayListOf(),
    var cardTransferProviders: ArrayList<CardTransferProviders> = arrayListOf(),
    var configurations: Configurations = Configurations(),
    var directDebitProviders: ArrayList<DirectDebitProviders> = arrayListOf(),
    var directDebitInfo: ArrayList<FaqModel> = arrayListOf(),
    var directDebitFaq: ArrayList<FaqModel> = arrayListOf(),
    var errorCodes: ArrayList<ErrorCode> = arrayListOf(),
    var billInfo: ArrayList<BillIcons> = arrayListOf(),
    var faqList: ArrayList<Faq> = arrayListOf(),
    var walletLimit: WalletLimit = WalletLimit(),
    var cardTransferLimit: CardTransferLimit = CardTransferLimit(),
    var cardPurchaseLimit: CardPurchaseLimit = CardPurchaseLimit(),
    var webUrls: WebUrls = WebUrls(),
    var version: Version = Version(),
    val clubServices: ClubServices,
    val rewards: Rewards,

    var paymentOptions: PaymentOptions = PaymentOptions(),
    var acceptors: ArrayList<Acceptor> = arrayListOf(),
    var walletProviders: WalletProvider = WalletProvider(),

    var banners: Banners = Banners(),
    var errorMessages: ArrayList<ErrorCodes> = arrayListOf(),
    var invitationText: String? = "",
    var games: ArrayList<GameModel> = arrayListOf(),

    var extraService: ArrayList<ExtraService> = arrayListOf(),
    var extraServiceTimeOut: Int = 0
) {
    // The empty companion adds no members but lets extension functions be declared on
    // ConfigEntity.Companion.
    companion object
}

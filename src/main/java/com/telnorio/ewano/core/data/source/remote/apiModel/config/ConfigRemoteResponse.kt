/*
 * Holds the app's remote configuration as one object read from a JSON response: provider lists,
 * limits, FAQ and info entries, banners, web URLs, version data, error texts and service settings.
 * Gson fills each property from the JSON key given in its @SerializedName, so a Kotlin name can
 * differ from its key, as with terms into registerTerms, errorDefs into errorCodes and
 * walletMerchants into acceptors. Each nested part is its own response type, built the same way.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.config

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConfigRemoteResponse(
    @SerializedName("QRProviders")
    var qRProviderResp: ArrayList<QrProviderResp> = arrayListOf(),

    @SerializedName("TopupInfoResp")
    val topupInfoResp: ArrayList<TopupInfoResp> = arrayListOf(),

    @SerializedName("packageDurationFilters")
    val packageDurationFilters: ArrayList<PackageDurationFilterResp> = arrayListOf(),

    @SerializedName("aboutUs")
    var aboutUs: String = "",

    @SerializedName("terms")
    var registerTerms: String = "",

    @SerializedName("bankInfo")
    var bankInfo: ArrayList<BankInfoResp> = arrayListOf(),

    @SerializedName("cardTransferProviders")
    var cardTransferProviders: ArrayList<CardTransferProvidersResp> = arrayListOf(),

    @SerializedName("configurations")
    var configurations: ConfigurationsResp = ConfigurationsResp(),

    @SerializedName("directDebitProviders")
    var directDebitProviders: ArrayList<DirectDebitProvidersResp> = arrayListOf(),

    @SerializedName("directDebitInfo")
    var directDebitInfo: ArrayList<FaqModelResp> = arrayListOf(),


    @SerializedName("directDebitFaq")
    var directDebitFaq: ArrayList<FaqModelResp> = arrayListOf(),


    @SerializedName("errorDefs")
    var errorCodes: ArrayList<ErrorCodeResp> = arrayListOf(),

    @SerializedName("billInfo")
    var billInfo: ArrayList<BillIconsResp> = arrayListOf(),

    @SerializedName("faq")
    var faqList: ArrayList<FaqResp> = arrayListOf(),

    @SerializedName("walletLimit")
    var walletLimit: WalletLimitResp = WalletLimitResp(),

    @SerializedName("homeBanners")
    var homeBanners: ArrayList<BannerModel> = arrayListOf(),

    @SerializedName("cardTransferLimit") var cardTransferLimit: CardTransferLimitResp = CardTransferLimitResp(),
    @SerializedName("cardPurchaseLimit") var cardPurchaseLimit: CardPurchaseLimitResp = CardPurchaseLimitResp(),
    @SerializedName("webUrls")
    var webUrls: WebUrlsResp = WebUrlsResp(),

    @SerializedName("version") var version: VersionResp = VersionResp(),

    @SerializedName("club") val clubServices: ClubServicesResp,

    @SerializedName("rewardsPage")
    val rewards: RewardsResp,


    @SerializedName("paymentOptions")
    var paymentOptions: PaymentOptionsResp = PaymentOptionsResp(),

    @SerializedName("walletMerchants")
    var acceptors: ArrayList<AcceptorResp> = arrayListOf(),

    @SerializedName("walletProviders")
    var walletProviders: WalletProviderResp = WalletProviderResp(),

    @SerializedName("banners")
    var banners: BannersResp = BannersResp(),


    @SerializedName("errorMessages")
    var errorMessages: ArrayList<ErrorCodesResp> = arrayListOf(),


    @SerializedName("invitationText")
    var invitationText: String? = "",


    @SerializedName("gameItems")
    var games: ArrayList<GameModelResp> = arrayListOf(),

    @SerializedName("extraServices_V2")
    var extraServiceResp: ArrayList<ExtraServiceResp>? = arrayListOf(),

    @SerializedName("extraServiceTimeOut")
    var extraServiceTimeOut: Int = 0

)

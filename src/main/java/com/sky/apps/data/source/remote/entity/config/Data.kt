/*
 * Describes the configuration response body that Gson fills from JSON, with one property per
 * top-level key. Each @SerializedName fixes the exact JSON key, so Kotlin property names can be
 * changed freely while the key strings must still match the payload. Lists become Kotlin List
 * values, and nested objects map to their own entity classes.
 */
package com.sky.apps.data.source.remote.entity.config

import com.google.gson.annotations.SerializedName

/**
 * Key matching is case-sensitive, so the capitalized keys QRProviders and TopupInfo must stay as
 * written even though their properties are lower camel case. The key class is a Kotlin keyword, so
 * it is bound to classX instead. Data class equality and copy cover all of these properties.
 */
data class Data(
    @SerializedName("aboutUs") val aboutUs: String,
    @SerializedName("bankInfo") val bankInfo: List<BankInfo>,
    @SerializedName("banners") val banners: Banners,
    @SerializedName("billInfo") val billInfo: List<BillInfo>,
    @SerializedName("cardPurchaseLimit") val cardPurchaseLimit: CardPurchaseLimit,
    @SerializedName("cardTransferLimit") val cardTransferLimit: CardTransferLimit,
    @SerializedName("cardTransferProviders")
    val cardTransferProviders: List<CardTransferProvider>,
    @SerializedName("class") val classX: String,
    @SerializedName("clientId") val clientId: String,
    @SerializedName("configurations") val configurations: Configurations,
    @SerializedName("directDebitFaq") val directDebitFaq: List<DirectDebitFaq>,
    @SerializedName("directDebitInfo") val directDebitInfo: List<DirectDebitInfo>,
    @SerializedName("directDebitProviders")
    val directDebitProviders: List<DirectDebitProvider>,
    @SerializedName("errorMessages") val errorMessages: List<ErrorMessage>,
    @SerializedName("faq") val faq: List<Faq>,
    @SerializedName("homeBanners") val homeBanners: List<HomeBanner>,
    @SerializedName("homeSections") val homeSections: List<HomeSection>,
    @SerializedName("homeServices") val homeServices: List<HomeService>,
    @SerializedName("id") val id: String,
    @SerializedName("packageDurationFilters")
    val packageDurationFilters: List<PackageDurationFilter>,
    @SerializedName("QRProviders") val qRProviders: List<QRProvider>,
    @SerializedName("status") val status: String,
    @SerializedName("terms") val terms: String,
    @SerializedName("TopupInfo") val topupInfo: List<TopupInfo>,
    @SerializedName("topupProviderInfo") val topupProviderInfo: List<TopupProviderInfo>,
    @SerializedName("version") val version: Version,
    @SerializedName("walletLimit") val walletLimit: WalletLimit,
    @SerializedName("walletMerchants") val walletMerchants: List<WalletMerchant>,
    @SerializedName("walletProviders") val walletProviders: WalletProviders
)

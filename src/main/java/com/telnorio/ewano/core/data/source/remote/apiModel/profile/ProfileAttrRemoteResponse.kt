/*
 * Holds a user's profile attributes as Gson parses them from a remote JSON response, one property
 * per key named in its SerializedName annotation, with nested arrays and objects mapped to their
 * own remote response types.
 */
package com.telnorio.ewano.core.data.source.remote.apiModel.profile

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can call, and
 * keys absent from the JSON keep these defaults, such as empty strings and lists, or null for
 * creditInfo and otp. A key sent as JSON null is still written by reflection, even into non-null
 * types like msisdn. Several property names differ from their keys; for example, history reads
 * "topupHistory". Renaming a property therefore leaves parsing unchanged, but changing a
 * SerializedName value does change it.
 */
data class ProfileAttrRemoteResponse(
    @SerializedName("birthDate") var birthDate: String = "",
    @SerializedName("msisdn") var msisdn: String = "",
    @SerializedName("nationalCode") var nationalCode: String = "",
    @SerializedName("referralUser") var referralUser: String = "",
    @SerializedName("referrals") var referrals : ArrayList<ReferralsRemoteResponse> = ArrayList(),
    @SerializedName("address") var address: String = "",
    @SerializedName("addresses") var addresses: ArrayList<AddressRemoteResponse> = ArrayList(),
    @SerializedName("postalCode") var postalCode: String? = "",
    @SerializedName("paymentDestinationCards") var destinationCardsList: List<DestinationCardsRemoteResponse>? = emptyList(),
    @SerializedName("locked") var lockedFields:ArrayList<String>? = ArrayList(),
    @SerializedName("fathername") var fathername: String= "",
    @SerializedName("ssn") var ssn: String = "",
    @SerializedName("clubs") var clubs: List<ProfileClubDetailsRemoteResponse> = ArrayList(),
    @SerializedName("topupHistory") var history: ArrayList<TopUpHistoryRemoteResponse>? = ArrayList(),
    @SerializedName("packageHistory") var packageHistory: ArrayList<PackageHistoryRemoteResponse>? = ArrayList(),
    @SerializedName("creditInfo") var creditInfo: ProfileCreditInfoRemoteResponse? = null,
    @SerializedName("otp") var otp: ProfileCreditOtpDetailsRemoteResponse? = null,
    @SerializedName("charityFavorites") var charityFavoriteRemoteResponse: ArrayList<CharityFavoriteRemoteResponse>?=null,
    @SerializedName("plates") var plates: List<NewPlateRemoteResponse>? = null,
    @SerializedName("walletTransferHistory") var walletTransferHistoryRemoteResponse: ArrayList<WalletTransferHistoryRemoteResponse>? = null,
    @SerializedName("directDebits") var directDebitsRemoteResponse: List<DirectDebitsRemoteResponse>? = null,
    @SerializedName("shopsHistory") var shopHistoryRemoteResponse: List<ShopsHistoryRemoteResponse>? = null,
)

package com.telnorio.ewano.core.data.source.entity.profile

import android.os.Parcelable
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The credit request data kept in the profile: the chosen card, the OTP state, and the user's and
 * delivery addresses; built by toCreditInfoEntity.
 */
@Parcelize
data class ProfileCreditInfoEntity(
    var cardType: CreditCardTypeEntity = CreditCardTypeEntity(),
    var creditOtp: CreditOtp = CreditOtp(""),
    var creditDeliveryCityId: String = "",
    var creditDeliveryAddress: String = "",
    var creditDeliveryPostalcode: String = "",
    var creditDeliveryUserAddressLat: String = "",
    var creditDeliveryUserAddressLong: String = "",
    var creditDeliveryAddressTitle: String = "",
    var birthPlace: String = "",
    var birthPlaceId: String = "",
    var ssnPlace: String = "",
    var ssnPlaceId: String = "",
    var cardPrint: Boolean = false,
    var creditUserCityId: String = "",
    var creditUserAddress: String = "",
    var creditUserPostalcode: String = "",
    var creditUserAddressLat: String = "",
    var creditUserAddressLong: String = "",
    var creditUserAddressTitle: String = ""
) : Parcelable {
    /** The credit line's amount, which the activation screen's card shows; not part of the parcel. */
    @IgnoredOnParcel
    var amount: Long = 0
}

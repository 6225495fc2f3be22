package com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity
import com.telnorio.ewano.core.domain.profile.ProfileSharedUseCase
import com.telnorio.ewano.core.domain.profile.ProfileUpdateUseCase

/** The card application's state after a step: chosen address and card type, card name, step status. */
data class CardAppInfo(
    var addressId: String? = null,
    var selectedCardTypeId: String? = null,
    var name: String? = null,
    var status: String? = null
)

/** An address is known by its full address (its adapter id). */
val AddressDetailsEntity.addressId: String get() = id()

fun ProfileSharedUseCase.getProfile(): ProfileEntity? = profileFromLocal

/** The profile's credit cards (its stored credit info). */
val ProfileEntity.credits: List<ProfileCreditInfoEntity> get() = listOfNotNull(attributes.creditInfo)

val ProfileCreditInfoEntity.cardCurrentStatusNameTxt: String get() = cardType.title

/** Saves the step in the local profile: the chosen address becomes the delivery address, and the card type its id. */
suspend fun ProfileUpdateUseCase.updateProfileCreditInfoLocal(info: CardAppInfo) {
    val profile = getProfileFromMemoryOrLocal()
    val creditInfo = profile.attributes.creditInfo ?: getProfileCreditInfo()
    info.addressId?.let { creditInfo.creditDeliveryAddress = it }
    info.selectedCardTypeId?.let { creditInfo.cardType = creditInfo.cardType.copy(id = it) }
    profile.attributes.creditInfo = creditInfo
    updateProfileLocal(profile)
}

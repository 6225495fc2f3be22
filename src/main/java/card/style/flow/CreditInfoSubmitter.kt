/*
 * Builds a profile credit-info entity from the view model's selected card style and its stored
 * credit info, then sends it as a profile attribute update. The entity goes under the key
 * creditInfo in a parameter map, which is passed to the profile update use case. The flow that
 * comes back is collected by a ForwardingCollector that also receives the view model, the same
 * entity and 14. It must run in a coroutine, and it suspends until that flow finishes collecting.
 */
package card.style.flow

import com.telnorio.ewano.core.data.extension.profile.toCardTypeEntity
import com.telnorio.ewano.core.data.source.entity.profile.CreditCardTypeEntity
import com.telnorio.ewano.core.data.source.entity.profile.CreditOtp
import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.data.usecase.new_shop.shop.ForwardingCollector
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_style.CardIssuanceStyleVM
import com.google.gson.Gson

class CreditInfoSubmitter(private val vm: CardIssuanceStyleVM) {
    suspend operator fun invoke() {
        // Request parameters for the update call; creditInfo is the only entry put into this map.
        val params: LinkedHashMap<String, Any?> = LinkedHashMap()
        // Missing credit info fields become empty strings (an empty card type and OTP for those
        // two); cardPrint is always sent as true.
        val creditInfo = ProfileCreditInfoEntity(
            cardType = vm.selectedStyleState.value?.toCardTypeEntity() ?: CreditCardTypeEntity(),
            creditOtp = vm.creditInfo?.creditOtp ?: CreditOtp(""),
            creditDeliveryCityId = vm.creditInfo?.creditDeliveryCityId.orEmpty(),
            creditDeliveryAddress = vm.creditInfo?.creditDeliveryAddress.orEmpty(),
            creditDeliveryPostalcode = vm.creditInfo?.creditDeliveryPostalcode.orEmpty(),
            creditDeliveryUserAddressLat = vm.creditInfo?.creditDeliveryUserAddressLat.orEmpty(),
            creditDeliveryUserAddressLong = vm.creditInfo?.creditDeliveryUserAddressLong.orEmpty(),
            creditDeliveryAddressTitle = vm.creditInfo?.creditDeliveryAddressTitle.orEmpty(),
            birthPlace = vm.creditInfo?.birthPlace.orEmpty(),
            birthPlaceId = vm.creditInfo?.birthPlaceId.orEmpty(),
            ssnPlace = vm.creditInfo?.ssnPlace.orEmpty(),
            ssnPlaceId = vm.creditInfo?.ssnPlaceId.orEmpty(),
            cardPrint = true,
            creditUserCityId = vm.creditInfo?.creditUserCityId.orEmpty(),
            creditUserAddress = vm.creditInfo?.creditUserAddress.orEmpty(),
            creditUserPostalcode = vm.creditInfo?.creditUserPostalcode.orEmpty(),
            creditUserAddressLat = vm.creditInfo?.creditUserAddressLat.orEmpty(),
            creditUserAddressLong = vm.creditInfo?.creditUserAddressLong.orEmpty(),
            creditUserAddressTitle = vm.creditInfo?.creditUserAddressTitle.orEmpty()
        )
        // The entity object itself is stored under this key, not a JSON string of it.
        params["creditInfo"] = creditInfo
        Gson().toJson(creditInfo)
        val flow = vm.profileUpdateUseCase.updateProfileAttributes(params)
        // The collector gets the same entity instance that was just sent, so anything it reads
        // from it matches the request.
        flow.collect(ForwardingCollector(14, vm, creditInfo))
    }
}

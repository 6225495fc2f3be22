/*
 * Fetches the profile credit info, caches it in the view model's updatedCreditInfo, and returns
 * that field, which may be null.
 */
package app.ui.cardaddress

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressVM

class ProfileCreditInfoLoader(
    private val vm: CardAddressVM
) {
    suspend fun load(): ProfileCreditInfoEntity? {
        vm.updatedCreditInfo = vm.profileUpdateUseCase.getProfileCreditInfo()
        return vm.updatedCreditInfo
    }
}

/*
 * Passes the attribute map to the profile update use case and collects the resulting flow with a
 * ForwardingCollector of code 13, which holds the view model and the nullable credit-info entity.
 * The call suspends until that flow completes.
 */
package app.ui.cardaddress

import com.telnorio.ewano.core.data.source.entity.profile.ProfileCreditInfoEntity
import com.telnorio.ewano.data.usecase.new_shop.shop.ForwardingCollector
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressVM

class ProfileAttributesUpdater(
    private val vm: CardAddressVM,
    private val attributes: LinkedHashMap<String, Any?>,
    private val entity: ProfileCreditInfoEntity?
) {
    suspend fun update() {
        vm.profileUpdateUseCase.updateProfileAttributes(attributes).collect(
            ForwardingCollector(13, vm, entity)
        )
    }
}

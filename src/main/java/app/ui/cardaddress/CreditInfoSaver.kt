/*
 * Collects locally stored credit info through a ForwardingCollector with code 12 that holds the
 * view model and the address list. Only after that collection completes is the list emitted to the
 * address state flow.
 */
package app.ui.cardaddress

import com.telnorio.ewano.core.data.source.entity.credit.credit_card_manage.AddressDetailsEntity
import com.telnorio.ewano.data.usecase.new_shop.shop.ForwardingCollector
import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressVM

class CreditInfoSaver(
    private val vm: CardAddressVM,
    private val list: ArrayList<AddressDetailsEntity>
) {
    suspend fun save() {
        vm.profileAttrUseCase.getCreditInfoFromLocal().collect(
            ForwardingCollector(12, vm, list)
        )
        vm.addressStateFlow.emit(list)
    }
}

/*
 * Suspending block that collects the address list flow into a type 0 CardAddressCollector,
 * suspending for as long as collection runs.
 */
package app.ui.cardaddress

import com.telnorio.ewano.ui.fragments.credit.credit_card_issuance.card_address.CardAddressFragment
import kotlinx.coroutines.CoroutineScope

class CardAddressListCollector(private val `receiver`: CardAddressFragment) : suspend (CoroutineScope) -> Unit {
  override suspend fun invoke(p1: CoroutineScope) {
    receiver.viewModel.addressListFlow.collect(CardAddressCollector(receiver, 0))
  }
}

/*
 * Suspend block that asks the hub use case to add a transfer card for a fixed prefix string and
 * feeds each emitted value to an AddPlateEventCollector built with the view model and 26.
 */
package app.cardselection

import cylavan.nav.AddPlateEventCollector
import com.telnorio.ewano.core.data.source.remote.apiModel.hub.HubAddCardRequest
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSHVm
import kotlinx.coroutines.CoroutineScope

internal class AddHubTransferCardLambda(private val vm: CardTransferHubBSHVm) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        vm.hubUseCase.addTransferCard(HubAddCardRequest("prefix:sampleapp://transfer.from.hub/")).collect(AddPlateEventCollector(vm, 26))
    }
}

/*
 * Submits the body through the view model's use case and passes each emitted state to a
 * StateCollector that holds the balances, suspending until the flow ends.
 */
package cylavan.nav

import com.telnorio.ewano.core.data.source.entity.car.ShayradSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragmentVM

suspend fun submitActivePlate(vm: CylaVanFragmentVM, body: ShayradSubmitRequestBody, balances: PaymentConfirmUsedBalances) { vm.shayradUseCase.submitActivePlate(body).collect(StateCollector(1, vm, balances)) }

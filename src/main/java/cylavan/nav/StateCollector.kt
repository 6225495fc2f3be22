package cylavan.nav

import app.passport.PassportFragmentDirections
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.PassportInquiryEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.core.data.source.entity.car.ViolationImageEntity
import com.telnorio.ewano.core.data.source.entity.payments.BillPaymentSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.car.ShayradSubmittedIdRemoteResponse
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.ui.fragments.car.active_plates.CylaVanFragmentVM
import com.telnorio.ewano.ui.fragments.car.all_inquiry.DraviRexAllInquiryVM
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM
import com.telnorio.ewano.ui.fragments.car.passport.PassportFragmentVM
import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPVM
import com.telnorio.ewano.core.data.source.entity.car.SubmitFreewayTollsEntity
import app.evrinex.ConfirmTollInquiryAction
import kotlinx.coroutines.flow.FlowCollector
import app.mpg.confirmPaymentCoroutine
import com.telnorio.ewano.core.data.source.entity.payments.PaymentSubmitEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.MpgSubmitRequestBody
import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel

/**
 * Flow collector shared by several use cases and view models. [kind] says what [first] and
 * [second] are and where each collected state goes; a kind that does not match them fails with a
 * ClassCastException on the first emission.
 */
class StateCollector(private val kind: Int, private val first: Any?, private val second: Any?) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        when (kind) {
            // Violation image: the violation it belongs to goes with a loaded image.
            8 -> {
                val state = value as ResponseState<*>
                if (state is ResponseState.Success) {
                    (state.data as ViolationImageEntity?)?.violationItem = first as ViolationAllDetailsEntity
                }
                (second as DraviRexPLPVM).imageHolder.emit(state)
            }
            // Passport request confirmed: the report opens, a failure is shown as a message.
            9 -> {
                val state = value as ResponseState<*>
                val vm = first as PassportFragmentVM
                if (state is ResponseState.Success) {
                    vm.navigationEvents.emit(PassportFragmentDirections.actionPassportToReport(state.data as PassportInquiryEntity?))
                } else if (state is ResponseState.Error) {
                    vm.errorEvents.emit(state.localException?.errorMessage.orEmpty())
                }
            }
            // Toll payment submitted (SubmitTollInquiryAction): the submit's states go to the toll state; its id is the
            // payment's (the invoice's), and it is confirmed with the balances the payment used (ConfirmTollInquiryAction).
            12 -> {
                val state = value as ResponseState<*>
                val vm = first as EvriNexPLPVM
                vm.tollState.flow.emit(state)
                if (state is ResponseState.Success) {
                    vm.paymentId = (state.data as SubmitFreewayTollsEntity?)?.id.orEmpty()
                    ConfirmTollInquiryAction(vm, vm.paymentId, PaymentConfirmUsedBalances(second as ArrayList<String>))()
                }
            }
            // Passport request submitted: it is confirmed with the balances the payment used.
            10 -> {
                val state = value as ResponseState<*>
                val vm = first as PassportFragmentVM
                if (state is ResponseState.Success) {
                    val id = (state.data as ShayradSubmittedIdRemoteResponse?)?.id.orEmpty()
                    vm.shayradUseCase.confirmPassport(id, PaymentConfirmUsedBalances(second as ArrayList<String>))
                        .collect(StateCollector(9, vm, id))
                } else if (state is ResponseState.Error) {
                    vm.errorEvents.emit(state.localException?.errorMessage.orEmpty())
                }
            }
            // Active plate request submitted: it is confirmed with the balances the payment used,
            // and the confirm states, or a failed submit, go on to the screen's events.
            1 -> {
                val state = value as ResponseState<*>
                val vm = first as CylaVanFragmentVM
                if (state is ResponseState.Success) {
                    val id = (state.data as ShayradSubmittedIdRemoteResponse?)?.id.orEmpty()
                    vm.shayradUseCase.confirmActivePlate(id, second as PaymentConfirmUsedBalances)
                        .collect { vm.eventFlow.emit(it) }
                } else if (state is ResponseState.Error) {
                    vm.eventFlow.emit(state)
                }
            }
            // Violation payment: each state goes to the inquiry screen with the payment id.
            5 -> (first as DraviRexAllInquiryVM).mutableViolations.emit(Pair(value as ResponseState<*>, second as String))
            // Bill confirmed: the confirm state goes out with the payment id of the submit.
            14 -> (first as FlowCollector<Pair<ResponseState<*>, String?>>).emit(
                Pair(value as ResponseState<*>, ((second as ResponseState<*>).data as BillPaymentSubmitEntity?)?.paymentId)
            )
            // Charity favourites, token refresh and OTP request: the states are handed on as they come.
            11, 13, 21 -> (second as FlowCollector<Any?>).emit(value)
            // MPG origin cards: the states go to the screen's card callback.
            16 -> (second as FlowCollector<Any?>).emit(value)
            // MPG card payment submitted (MpgSubmitter): it is confirmed with the submit's pin and cvv2, whose states reach
            // the screen (MpgViewModelResponseCollector kind 1); a failed submit reaches it the same way. The payment is the invoice.
            17 -> {
                val state = value as ResponseState<*>
                val vm = first as MpgViewModel
                if (state is ResponseState.Success) {
                    vm.invoiceId = (state.data as PaymentSubmitEntity?)?.id.orEmpty()
                    val body = second as MpgSubmitRequestBody
                    confirmPaymentCoroutine(vm, vm.invoiceId, PaymentConfirmRequestBody(body.pin, body.cvv2))
                } else {
                    vm.y.emit(state)
                }
            }
            else -> throw IllegalStateException("StateCollector kind $kind has no handler")
        }
    }
}

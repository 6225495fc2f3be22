/*
 * Starts one payment request for each purchased item id and collects each result flow in the
 * caller's scope. Every request carries the same joined balance ids and the selected plate's
 * msisdn, or an empty string when there is none.
 */
package app.violation

import util.joinIds
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.CoroutineScope
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref

/**
 * برای هر شناسهٔ خرید، پرداخت خلافی را درخواست می‌کند و نتیجه را در [scope] جمع‌آوری می‌کند.
 */
class PayViolationsLoop(
    private val paymentModel: LatestInquiryPaymentModel,
    private val viewModel: DraviRexPLPVM,
    private val transactionsList: ArrayList<String>?
) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // One counter shared by every item's PaymentStatusUpdater, so updates from all the flows
        // see the same count.
        val count = Ref.IntRef()

        // launchIn returns at once, so this loop only starts the flows and invoke returns before
        // any payment has answered; an empty id list starts nothing.
        paymentModel.purchasedItemsId.forEachIndexed { index, iId ->
            val paymentFlow = viewModel.draviRexUseCase.payDraviRex(
                id = iId,
                balances = (transactionsList ?: ArrayList()).joinIds(),
                msisdn = viewModel.selectedPlate?.plate?.msisdn ?: "",
            ) as Flow<ResponseState<*>>
            paymentFlow.onEach { response: ResponseState<*> ->
                viewModel.updatePaymentStatus(
                    viewModel,
                    iId,
                    response,
                    PaymentStatusUpdater(viewModel, response, count, paymentModel)::update
                )
            }.onEach {
                // Runs after updatePaymentStatus for the same response, because the onEach stages
                // run in order.
                viewModel.updatePaymentViewState(it)
            }.launchIn(scope)
        }

    }
}

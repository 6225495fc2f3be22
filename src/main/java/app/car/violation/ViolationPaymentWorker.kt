/*
 * Starts one payment request for each purchased item id, each carrying the serialized selected
 * items and the plate's msisdn. Each flow passes every state first to a PaymentStateHandler for
 * that id and then to a ResultUpdater. It is launched in the caller's scope, so pay returns
 * without waiting.
 */
package app.car.violation

import app.callbacks.ResultUpdater
import app.ui.dialog.DateUtils
import com.telnorio.ewano.core.ViolationPaymentStatus
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.core.data.source.entity.car.ViolationAllDetailsEntity
import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class ViolationPaymentWorker(
    private val model: LatestInquiryPaymentModel?,
    private val viewModel: DraviRexLastInquiryVM,
    private val selectedItems: ArrayList<ViolationAllDetailsEntity>,
    private val status: ViolationPaymentStatus,
) {
    suspend fun pay(scope: CoroutineScope) {
        // A null model or a null id list ends pay before any request is made.
        val ids = model?.purchasedItemsId ?: return
        ids.forEach { purchaseItemId ->
            val plate = viewModel.plate?.plate
            val msisdn = plate?.msisdn ?: ""
            val paymentModel = DateUtils.serializeItems(selectedItems)
            val flowPayment = viewModel.violationUseCase.payDraviRex(
                purchaseItemId, paymentModel, msisdn
            )
            val stateHandler = PaymentStateHandler(viewModel, status, purchaseItemId)
            val flowSuccessResult = flowPayment.onEach(stateHandler::handle)
            val flowSuccess = flowSuccessResult.onEach(ResultUpdater(2, viewModel, null))
            // launchIn collects concurrently, so the requests run in parallel and end when scope
            // is cancelled.
            flowSuccess.launchIn(scope)
        }
    }
}

/*
 * Forwards an index to the view model's event channel, then counts responses that are no longer
 * loading.
 */
package app.violation

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.car.LatestInquiryPaymentModel
import com.telnorio.ewano.ui.fragments.car.details.DraviRexPLPVM
import kotlin.jvm.internal.Ref

class PaymentStatusUpdater(
    private val viewModel: DraviRexPLPVM,
    private val state: ResponseState<*>,
    private val count: Ref.IntRef,
    private val paymentModel: LatestInquiryPaymentModel
) {
    suspend fun update(index: Int) {
        viewModel.eventChannel.send(index)

        // Payment is done once every purchased item has reported a final state
        if (state !is ResponseState.Loading) {
            // The Ref.IntRef is shared, so every updater built with it adds to one total. For
            // example, with 3 purchased ids, the third non-loading update sets the flag.
            if (++count.element == paymentModel.purchasedItemsId.size) {
                viewModel.paymentInProgress.value = true
            }
        }
    }
}

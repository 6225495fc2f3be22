package app.car.violation

import com.telnorio.ewano.ui.fragments.car.last_inquiry.DraviRexLastInquiryVM

class PaymentResultHandler(
    private val viewModel: DraviRexLastInquiryVM,
) {
    /**
     * Suspends until the command channel accepts the pair.
     */
    suspend fun handle(pair: Pair<*, *>) {
        val tag = viewModel.tag
        pair.toString()
        val channel = viewModel.commandChannel
        channel.send(pair)
    }
}

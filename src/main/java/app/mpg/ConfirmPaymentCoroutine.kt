/*
 * Sends the payment confirmation for an order type, and a kind 1 collector forwards every response
 * state unchanged to the view model's y.
 */
package app.mpg

import com.telnorio.ewano.core.data.source.remote.apiModel.mpg.PaymentConfirmRequestBody
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel

internal suspend fun confirmPaymentCoroutine(
    viewModel: MpgViewModel,
    orderType: String, confirmBody: PaymentConfirmRequestBody
) {
    val confirmFlow = viewModel.mpgUseCase.confirm(orderType, confirmBody)
    confirmFlow.collect(
        MpgViewModelResponseCollector(
            viewModel = viewModel, kind = 1
        )
    )
}

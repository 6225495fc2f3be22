package app.creditTransfer

import app.helpers.persianDigitsToLatin
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferVM

/**
 * Fetches the transfer info for the entered amount and phone number,
 * forwarding each emitted `ResponseState` to the view model.
 */
suspend fun FetchTransferInfo(viewModel: CreditTransferVM) {
    // Only one leading zero is removed, so "00500" becomes "0500", not "500".
    val amount = (viewModel.phoneNumberState.value).let {
        // Drop a single leading zero.
        if (it.startsWith("0")) it.substring(1) else it
    }
    val rawPhone = viewModel.noteState.value
    // Persian digits are converted to Latin before the phone number is sent to the use case.
    val phone = rawPhone.persianDigitsToLatin()

    // Collection suspends until the info flow completes, and every emitted state is forwarded in
    // order.
    viewModel.creditTransferUseCase.getTransferInfo(amount, phone)
        .collect { state -> viewModel.publishTransferInfo(state) }
}

/*
 * Collects otpEventsFlow and hands each OTP event to the fragment's onOtpEvent.
 */
package app.cardtransfer

import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferFragment

suspend fun fragmentDataCollector(fragment: CardTransferFragment) {
    fragment.viewModel.otpEventsFlow.collect { e -> fragment.onOtpEvent(e) }
}

package app.cardtransfer

import com.telnorio.ewano.core.data.source.enums.OtpServicesType
import com.telnorio.ewano.ui.fragments.card_transfer.CardTransferPDPFragmentVM

/**
 * Clears the cached card transfer OTP entry for the given id.
 */
suspend fun clearOtpCacheLambda(vm: CardTransferPDPFragmentVM, cardId: String) {
    // Only the card transfer OTP entry for this id is removed from the cache.
    vm.otpUseCase.clearFromCash(OtpServicesType.cardTransfer, cardId)
}

package app.mpg

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.bankCard.UpdateOriginBankCardRequest
import com.telnorio.ewano.ui.fragments.mpg.MpgViewModel

/**
 * Sends the selected bank card as the origin card and collects the response.
 */
suspend fun MpgUpdateOriginCardCoroutine(w: MpgViewModel) {
    // With no selected card, the id becomes an empty string rather than null.
    val p = w.selectedCard.value as BankCardEntity?
    val cardId = p?.id ?: ""

    val isDefaultBank = MpgViewModel.getExpireDate(w)

    // The selected card is read again for each field, so a change between reads can mix values
    // from different cards.
    val p2 = w.selectedCard.value as BankCardEntity?
    val isDefault = p2 != null && p2.isDefault

    // A missing card or title falls back to a single space, not an empty string.
    val p3 = w.selectedCard.value as BankCardEntity?
    val title = p3?.cardTitle ?: " "

    val p4 = UpdateOriginBankCardRequest(
        cardId,
        isDefaultBank,
        isDefault,
        cardTitle = title,
    )
    p4.toString()

    // The 4 picks which branch of MpgViewModelResponseCollector handles this response.
    val collector = MpgViewModelResponseCollector(w, 4)
    val flow = w.bankCardCrudUseCase.updateOriginBankCard(p4)
    // Suspends until the repository flow completes.
    flow.collect(collector)
}

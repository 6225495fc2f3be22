package app.cardselection

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.bottom_sheet.CardTransferHubBSH
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class CardTransferEntityLambda(
    private val viewModel: CardTransferHubBSH,
    private val entity: BankCardEntity,
    continuation: Continuation<Any?>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutine: CoroutineScope) {
        // selectedCard may be null; the sheet is dismissed even when no fragment gets the card.
        viewModel.selectedCard?.onBankCardSelected(entity)
        viewModel.dismiss()
    }
}

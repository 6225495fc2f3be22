/*
 * Fetches the origin bank cards from the view model's repository and passes each emitted state to
 * a collector that finds the card matching the given number.
 */
package app.cardselection

import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSHVM
import kotlin.jvm.internal.Ref
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity

class OriginBankCardsLoader(
    val viewModel: CardRefundConfirmationBSHVM,
    val selectedCardRef: Ref.ObjectRef<BankCardEntity?>,
    val cardNumber: String,
) {

    suspend fun load() {
        viewModel.repository.getOriginBankCards()
            .collect(
                SelectedBankCardCollector(
                    viewModel = viewModel,
                    selectedCardRef = selectedCardRef,
                    cardNumber = cardNumber,
                )
            )
    }
}

/*
 * Hands the chosen bank card to the selection sheet's callback and only then dismisses the sheet;
 * the coroutine scope argument is not used.
 */
package app.cardselection

import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.bottom_sheet.GeneralCardSelectionBSH
import kotlinx.coroutines.CoroutineScope

class CardSelectedLambda(
    private val sheet: GeneralCardSelectionBSH,
    private val card: BankCardEntity,
) {
    suspend operator fun invoke(it: CoroutineScope) {
        sheet.callback.invoke(card)
        sheet.dismissSheet()
    }
}

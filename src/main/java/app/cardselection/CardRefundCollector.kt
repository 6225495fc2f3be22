/*
 * Feeds values from the refund sheet's flows into a card refund confirmation sheet, with the
 * constructor's kind deciding how each value is read. Kind 0 takes response states: it sets the
 * view model's isCancelable and the button's loading state, and passes results to cashOutResult.
 * Kind 1 applies a boolean to the dialog's cancelability. Any other kind treats the value as a
 * chosen card and starts a refund with it. Kind 0 writes isCancelable, and the kind-1 collector
 * reads that same flow back, so the two modes together keep the dialog locked while a refund
 * loads.
 */
package app.cardselection

import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.bankCard.BankCardEntity
import com.telnorio.ewano.ui.bottom_sheet.CardRefundConfirmationBSH
import kotlinx.coroutines.flow.FlowCollector

class CardRefundCollector(
    private val sheet: CardRefundConfirmationBSH,
    private val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                // The value is cast without a check, so a value that is not a ResponseState throws
                // ClassCastException here.
                val response = value as ResponseState<*>
                val callback = sheet.cashOutResult

                when {
                    response is ResponseState.Success<*> -> {
                        // Success makes the sheet cancelable again before the result is passed on,
                        // but it leaves the sheet open.
                        sheet.viewModel.isCancelable.value = true
                        sheet.binding!!.confirmationBtn.setLoading(false)
                        // The result callback runs only when the sheet is added, so a detached sheet
                        // drops the result silently.
                        if (sheet.isAdded) {
                            callback.invoke(response)
                        }
                    }
                    response is ResponseState.Loading -> {
                        // Loading makes the sheet not cancelable, so the user cannot dismiss it
                        // while the refund request runs.
                        sheet.viewModel.isCancelable.value = false
                        sheet.binding!!.confirmationBtn.setLoading(true)
                    }
                    response is ResponseState.Error<*> -> {
                        sheet.viewModel.isCancelable.value = true
                        sheet.binding!!.confirmationBtn.setLoading(false)
                        if (sheet.isAdded) {
                            callback.invoke(response)
                            // Only on Error is dismiss called after the callback.
                            sheet.dismiss()
                        }
                    }
                }
            }
            1 -> {
                val visible = value as Boolean
                val dialog = sheet.dialog
                // If the sheet has no dialog yet, the safe call skips this and the value is lost.
                dialog?.setCancelable(visible)
            }
            else -> {
                // A null card returns at once, before the button's loading state or cardId is
                // touched.
                val card = value as BankCardEntity? ?: return
                sheet.binding!!.confirmationBtn.setLoading(true)
                // cardId is stored on the sheet first, and refund then reads it back from there.
                sheet.cardId = card.id
                sheet.viewModel.refund(
                    sheet.refundId,
                    sheet.refundAmount,
                    sheet.cardId
                )
            }
        }
    }
}

/*
 * A zero-argument function whose kind picks what it does. Kind 0 shows the submit button as
 * loading, sends an edit request for the sheet's billId built from the view model's title, and
 * returns Unit. Any other kind only returns the sheet.
 */
package app.cardselection

import com.telnorio.ewano.core.data.source.remote.apiModel.bill.EditBillRemoteRequest
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSH

class GeneralBillEditSubmitAction(
    private val sheet: GeneralBillEditBSH,
    private val kind: Int
) : () -> Any{
    override fun invoke(): Any {
    return when (kind) {
        0 -> {
            sheet.binding.button.setLoading(true)

            val viewModel = sheet.viewModel
            // an empty title is sent as a single space
            val title = viewModel.title
                .takeIf { it.isNotEmpty() }
                ?: "${viewModel.title} "
            val request = EditBillRemoteRequest(title)
            // Nothing in this branch clears the loading state set above.
            viewModel.editBill(sheet.billId, request)
            Unit
        }
        else -> sheet
    }
    }
}

/*
 * Reacts to values pushed into the credit-transfer screen, choosing one of six behaviours by the
 * integer kind fixed at construction and casting the single argument to the type that kind
 * expects. Kind 0 handles the response of the transfer-info lookup and shows a confirmation bottom
 * sheet on success. Kind 1 handles the submit response and moves to the invoice screen. Kinds 3
 * and 4 copy typed amount and phone text into view-model state, and the remaining branch takes a
 * note/info pair. The branches share the fragment's binding, view model and infoBottomSheet field.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.base.BaseFragment
import cylavan.nav.FragmentActionFunction
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.navigation.NavControllerHelper
import app.helpers.removeGroupSeparators
import app.ui.dialog.DateUtils
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.account.InvoiceNameType
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferIdEntity
import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferInfoEntity
import com.telnorio.ewano.core.data.source.entity.credit_transfer.TransferSubmitConfirmationModel
import com.telnorio.ewano.ui.bottom_sheet.CreditTransferInfoBottomSheet
import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment
import kotlinx.coroutines.launch

class CreditTransferResultHandler(private val fragment: CreditTransferFragment, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // An argument that is not a ResponseState fails the cast with ClassCastException.
                // Error and Success both restore the continue button's title and stop its spinner;
                // any other state is ignored.
                when (val t = p1 as ResponseState<*>) {
                    is ResponseState.Error -> {
                        fragment.binding.continueBtn.setLbTitle(fragment.getString(R.string.continue_))
                        fragment.binding.continueBtn.setLoading(false)
                        fragment.handleErrorResponse(t.localException)
                    }
                    is ResponseState.Loading -> {
                        fragment.binding.continueBtn.setLoading(true)
                    }
                    is ResponseState.Success -> {
                        // Longer phone numbers are cut to their first ten characters, so
                        // 09123456789X becomes 0912345678; shorter ones pass through unchanged.
                        val address =
                            if (fragment.viewModel.phoneNumberState.value.length == 10) fragment.viewModel.phoneNumberState.value else fragment.viewModel.phoneNumberState.value.take(
                                10
                            )
                        fragment.binding.continueBtn.setLbTitle(fragment.getString(R.string.continue_))
                        fragment.binding.continueBtn.setLoading(false)
                        // Returns early while a sheet from an earlier Success is still attached,
                        // so repeated Success emissions do not stack duplicate confirmation
                        // sheets.
                        if (fragment.infoBottomSheet?.isAdded == true) return
                        // Digits in the recipient, note and amount are normalized, and the amount
                        // also loses its group separators. A null payload gives the text "null"
                        // for first and last name, through toString on a null value.
                        val sheet = CreditTransferInfoBottomSheet(
                            TransferSubmitConfirmationModel(
                                DateUtils.normalizeDigits(address),
                                DateUtils.normalizeDigits(fragment.binding.noteInput.getTextValue()),
                                DateUtils.normalizeDigits(
                                    fragment.binding.amountInput.getTextValue().removeGroupSeparators()
                                ),
                                fragment.args.balanceId.toString(),
                                fragment.args.title.toString(),
                                (t.data as TransferInfoEntity?)?.firstName.toString(),
                                (t.data as TransferInfoEntity?)?.lastName.toString()
                            ), FragmentActionFunction(fragment, 8)
                        )
                        // Kept so the isAdded check above can see this sheet on the next Success.
                        fragment.infoBottomSheet = sheet
                        sheet.show(fragment.childFragmentManager, "CreditTransferInfoBottomSheet")
                    }
                    else -> {}
                }
            }
            1 -> {
                when (val t = p1 as ResponseState<*>) {
                    is ResponseState.Error -> {
                        fragment.binding.continueBtn.setLoading(false)
                        // An Error that still carries a non-empty transfer id is routed to the
                        // invoice screen like a created transfer. Only an Error without an id is
                        // shown as an error.
                        if ((t.data as TransferIdEntity?)?.id.isNullOrEmpty()) {
                            fragment.handleErrorResponse(t.localException)
                        } else {
                            fragment.viewLifecycleOwner.lifecycleScope.launch {
                                // Navigation waits until the fragment's lifecycle reaches STARTED
                                // and runs again on each return to STARTED. The coroutine is
                                // cancelled when the view lifecycle ends.
                                fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                    fragment.navigateTo(
                                        NavControllerHelper.invoiceDirections(invoiceType = InvoiceTransactionType.ACCOUNT.toString(), invoiceTypeName = InvoiceNameType.WELFARE_TRANSFER.toString(), transActionIds = arrayOf((t.data as TransferIdEntity?)?.id ?: ""))
                                    )
                                }
                            }
                        }
                    }
                    is ResponseState.Loading -> {
                        fragment.binding.continueBtn.setLoading(true)
                    }
                    is ResponseState.Success -> {
                        fragment.binding.continueBtn.setLoading(false)
                        fragment.viewLifecycleOwner.lifecycleScope.launch {
                            fragment.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                                // Uses the same id, transaction type and name as the error path. A
                                // missing id becomes an empty string in the array.
                                fragment.navigateTo(
                                    InvoiceActionArgs(
                                        arrayOf((t.data as TransferIdEntity?)?.id ?: ""),
                                        InvoiceTransactionType.ACCOUNT.toString(),
                                        InvoiceNameType.WELFARE_TRANSFER.toString()
                                    )
                                )
                            }
                        }
                    }
                    else -> {}
                }
            }
            2 -> {
                // Kind 2 ignores its argument and only sets up the continue button's listener
                // through BaseFragment.
                BaseFragment.setupViewListener(fragment.binding.continueBtn)
            }
            3 -> {
                (p1 as String?)?.let {
                    // Kind 3 takes amount text. A null value is skipped entirely, while an empty
                    // string is still stored in amountState.
                    fragment.viewModel.amountState.value = it
                    if (it.isNotEmpty() &&
                        fragment.binding.noteInput.textInput.text.isNullOrEmpty().not() &&
                        fragment.binding.amountInput.textInput.text.isNullOrEmpty().not()
                    ) {
                        // The result of this check is not used.
                        fragment.binding.amountInput.getTextValue().startsWith("0")
                    }
                }
            }
            4 -> {
                (p1 as String?)?.let {
                    // Kind 4 does the same for the phone number, filling the phoneNumberState that
                    // the Success branch later cuts to ten characters.
                    fragment.viewModel.phoneNumberState.value = it
                    if (it.isNotEmpty() &&
                        fragment.binding.phoneInput.textInput.text.isNullOrEmpty().not() &&
                        fragment.binding.amountInput.textInput.text.isNullOrEmpty().not()
                    ) {
                        // The result of this check is not used.
                        fragment.binding.amountInput.getTextValue().startsWith("0")
                    }
                }
            }
            else -> {
                // Any other kind expects a Pair whose first item is the note text and whose second
                // is the info label; other types fail these casts.
                val t = p1 as Pair<*, *>
                // A note starting with "0" clears the amount field. For example, a first item of
                // "05" empties amountInput, and noteState then becomes "05".
                if ((t.first as String).startsWith("0")) {
                    fragment.binding.amountInput.setText("")
                }
                fragment.binding.infoText.text = t.second as CharSequence
                fragment.viewModel.noteState.value = t.first as String
            }
        }
    }
}

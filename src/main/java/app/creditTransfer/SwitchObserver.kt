/*
 * Handles values from many screens with one observer class. The kind number chosen at construction
 * selects the branch. Each branch casts the owner to the fragment or bottom sheet it serves, and
 * casts the value to the type that screen emits: Boolean, String, Int or a Pair of Strings. A
 * branch copies the value into that screen's view model and updates its views, such as timer and
 * resend visibility, submit-button enablement, note counters and the highlighted preset amount or
 * saved number. Kind and owner must match, because the casts run on every change.
 */
package app.creditTransfer

import com.telnorio.ewano.databinding.BottomSheetPackagesNumbersBinding
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.charity.CardSelectionNone
import app.charity.CharityIdValue
import com.telnorio.ewano.core.data.source.entity.charity.CharityAmountModel
import com.telnorio.ewano.core.util.addZeroForPhoneNumber
import com.telnorio.ewano.ui.authorization.AuthorizationOtpForWebViewFragment
import com.telnorio.ewano.ui.bottom_sheet.EnterVoucherSerialBottomSheet
import com.telnorio.ewano.ui.bottom_sheet.GeneralBillEditBSH
import com.telnorio.ewano.ui.bottom_sheet.GeneralVerifyOtpBSH
import com.telnorio.ewano.ui.bottom_sheet.PackagesNumbersBSH
import com.telnorio.ewano.ui.bottom_sheet.PosQrBSH
import com.telnorio.ewano.ui.bottom_sheet.QrScannerBSH
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillPDPFragment
import com.telnorio.ewano.ui.fragments.charity.CharityPDPFragment
import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToPDPPrePaymentFragment
import com.telnorio.ewano.ui.fragments.setting.AuthenticationOtpFragment
import com.telnorio.ewano.util.view.LoadingButton
import com.google.android.material.button.MaterialButton
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.PosQrBinding
import com.telnorio.ewano.databinding.PrePaymentBillBinding
import android.view.View

/**
 * kind is fixed for the life of the instance, and different instances serve unrelated screens, so
 * owner is held as a plain Fragment and cast inside each branch.
 */
class SwitchObserver(val kind: Int, val owner: Fragment) : Observer<Any?> {

    /**
     * Each call runs exactly one branch: kinds 0 to 11 have their own branches, and any other
     * number falls to the service-bill branch at the end.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // The value must be a non-null Boolean, and the two views always end in opposite
            // states, so exactly one of the timer and the subtitle is visible.
            0 -> {
                val f = (owner as OtpCreditTransferFragment).binding.timerTextView
                // A true value hides the timer and shows the resend view; false does the reverse.
                val visibilityValue = if (value as Boolean) View.GONE else View.VISIBLE
                f.setVisibility(visibilityValue)

                val visibilityValue2 = if (!value) View.GONE else View.VISIBLE
                (owner as OtpCreditTransferFragment).binding.subtitleText.setVisibility(visibilityValue2)
            }

            // In this Pair the raw numeric amount comes first and the formatted text second. The
            // amount text is set to the formatted text before validation, so a failing amount is
            // shown briefly and then cleared.
            1 -> {
                val inputCell = (owner as CharityPDPFragment).viewModel
                val valueKey = (value as kotlin.Pair<String, String>).first
                inputCell.getNumberValue(valueKey)
                val f = (owner as CharityPDPFragment).binding
                f.amountText.setText(value.second)
                val amountList = (owner as CharityPDPFragment).amounts
                // The checks run in the order min, max, step, and the first failure wins: the
                // amount state is reset to no selection, that check's error is shown and the text
                // is blanked. With min 1000, max 100000 and step 1000, "500" fails min, "200000"
                // fails max, "2500" leaves 500 after the modulo and fails step, and "5000" passes.
                if (value.first.length > 0) {
                    if (value.first.toLong() < (owner as CharityPDPFragment).charityConfigModel.minAmount) {
                        val inputCell1 = (owner as CharityPDPFragment).viewModel
                        val noSelection = CardSelectionNone(null)
                        inputCell1.amountState.value = noSelection
                        (owner as CharityPDPFragment).binding.amountInput.setError((owner as CharityPDPFragment).charityConfigModel.minAmountError)
                        (owner as CharityPDPFragment).binding.amountText.setText("")
                    } else if (value.first.toLong() > (owner as CharityPDPFragment).charityConfigModel.maxAmount) {
                        val inputCell1 = (owner as CharityPDPFragment).viewModel
                        val noSelection = CardSelectionNone(null)
                        inputCell1.amountState.value = noSelection
                        (owner as CharityPDPFragment).binding.amountInput.setError((owner as CharityPDPFragment).charityConfigModel.maxAmountError)
                        (owner as CharityPDPFragment).binding.amountText.setText("")
                    } else if (value.first.toLong() % (owner as CharityPDPFragment).charityConfigModel.stepAmount != 0L) {
                        val inputCell1 = (owner as CharityPDPFragment).viewModel
                        val noSelection = CardSelectionNone(null)
                        inputCell1.amountState.value = noSelection
                        (owner as CharityPDPFragment).binding.amountInput.setError((owner as CharityPDPFragment).charityConfigModel.stepAmountError)
                        (owner as CharityPDPFragment).binding.amountText.setText("")
                    } else {
                        // A passing amount becomes the selected state as a CharityIdValue holding
                        // the raw digits. The error is set to an empty string and the formatted
                        // text is restored.
                        val inputCell2 = (owner as CharityPDPFragment).viewModel
                        val id = CharityIdValue(value.first)
                        inputCell2.amountState.value = id
                        (owner as CharityPDPFragment).binding.amountInput.setError("")
                        (owner as CharityPDPFragment).binding.amountText.setText(value.second)
                    }
                } else {
                    // An empty amount deselects every preset and submits a copy of the list. The
                    // matching pass below still runs afterward and submits the list again.
                    val inputCell1 = (owner as CharityPDPFragment).viewModel
                    val noSelection = CardSelectionNone(null)
                    inputCell1.amountState.value = noSelection
                    for (amount in amountList) {
                        amount.selected = false
                    }
                    (owner as CharityPDPFragment).amountAdapter.submitList(amountList.toList())
                }

                // Mark the preset amount equal to the entered one as selected, or clear every selection.
                val element = amountList.firstOrNull { it.amount == value.first }
                // The preset models are flagged in place, so the objects the adapter already holds
                // change. Each submit passes toList(), a new list object that holds those same
                // items.
                if (element != null) {
                    var element_converted: CharityAmountModel? = null
                    val iterator = amountList.iterator()
                    while (iterator.hasNext()) {
                        val element_1 = iterator.next()
                        if (element_1.amount == value.first) {
                            element_converted = element_1
                            break
                        }
                    }

                    val charityAmountModel = element_converted
                    charityAmountModel?.selected = true

                    // Entries with a different amount are cleared, so the matched preset is the
                    // only one newly highlighted among differing amounts.
                    val internalYIterator = amountList.iterator()
                    while (internalYIterator.hasNext()) {
                        val nextIElement = internalYIterator.next()
                        if (nextIElement.amount != value.first) {
                            nextIElement.selected = false
                        }
                    }

                    amountList.toString()
                    (owner as CharityPDPFragment).amountAdapter.submitList(amountList.toList())
                } else {
                    // No preset matches, for example a typed 3500 when the presets are 1000 and
                    // 5000, so every flag is cleared before the copy is submitted.
                    val internalYIterator = amountList.iterator()
                    while (internalYIterator.hasNext()) {
                        val nextIElement = internalYIterator.next()
                        nextIElement.selected = false
                    }

                    (owner as CharityPDPFragment).amountAdapter.submitList(amountList.toList())
                }
            }

            // This is the web-view authorization OTP screen, with the same Boolean toggle as kind
            // 0: true hides the timer and shows the subtitle.
            2 -> {
                val f = (owner as AuthorizationOtpForWebViewFragment).binding.timerTextView
                val visibilityValue = if (value as Boolean) View.GONE else View.VISIBLE
                f.setVisibility(visibilityValue)

                val visibilityValue2 = if (!value) View.GONE else View.VISIBLE
                (owner as AuthorizationOtpForWebViewFragment).binding.subtitleText.setVisibility(visibilityValue2)
            }

            // For the voucher serial, the submit button is enabled only for a non-null, non-empty
            // serial, and the serial is then stored in the view model.
            3 -> {
                val serial = value as String?
                if (serial != null && serial.length != 0) {
                    (owner as EnterVoucherSerialBottomSheet).binding.btnSubmitVoucher.setLbIsEnable(true)
                } else {
                    (owner as EnterVoucherSerialBottomSheet).binding.btnSubmitVoucher.setLbIsEnable(false)
                }
                val nvs = (owner as EnterVoucherSerialBottomSheet).viewModel
                val x2 = serial!!
                nvs.serialNumber = x2
            }

            // The general bill title is stored first. An empty title hides the counter view g, and
            // any other length shows "40/" plus the length; for example, "Water" gives "40/5".
            4 -> {
                val gbe = (owner as GeneralBillEditBSH).viewModel
                val title = value as String?
                gbe.title = title!!
                if (title.length == 0) {
                    (owner as GeneralBillEditBSH).binding.g.setVisibility(View.GONE)
                } else {
                    (owner as GeneralBillEditBSH).binding.g.setVisibility(View.VISIBLE)
                    val binding = (owner as GeneralBillEditBSH).binding
                    val v = ("40/" + title.length)
                    binding.g.setText(v)
                }
            }

            // This follows the same Boolean pattern as kind 0, but acts on the sheet's resend
            // views instead of a timer and subtitle.
            5 -> {
                val f = (owner as GeneralVerifyOtpBSH).binding
                // True hides the resend layout and shows the resend text; false does the reverse.
                val visibilityValue = if (value as Boolean) View.GONE else View.VISIBLE
                f.resendLayout.setVisibility(visibilityValue)

                val visibilityValue2 = if (!value) View.GONE else View.VISIBLE
                (owner as GeneralVerifyOtpBSH).binding.tvResend.setVisibility(visibilityValue2)
            }

            // On the saved-numbers sheet, the confirm button is enabled for any non-empty text.
            // The text is compared with each saved msisdn both as stored and after
            // addZeroForPhoneNumber is applied to it, so either form of a stored number matches.
            6 -> {
                val f = (owner as PackagesNumbersBSH)._binding!!
                val xButton = f.confirmButton as MaterialButton
                val gt = value as String?
                xButton.setEnabled(gt!!.length > 0)
                val packages = (owner as PackagesNumbersBSH).packages

                // Select the history entry matching the typed number, else clear the selection.
                if (packages.isNotEmpty()) {
                    packages.firstOrNull {
                        it.msisdn == gt || it.msisdn.addZeroForPhoneNumber() == gt
                    }?.let {
                        // indexOf returns the position of the first entry equal to the matched
                        // one.
                        val index = packages.indexOf(it)

                        if (index >= 0) {
                            // The previously highlighted entry is unflagged and its row redrawn.
                            // The match is then flagged, stored in selectedPosition and redrawn,
                            // so the adapter refreshes both rows.
                            if ((owner as PackagesNumbersBSH).selectedPosition >= 0) {
                                packages.get(
                                    (owner as PackagesNumbersBSH).selectedPosition
                                ).selected = false
                            }
                            val ae = (owner as PackagesNumbersBSH).numbersAdapter
                            ae.notifyItemChanged((owner as PackagesNumbersBSH).selectedPosition)
                            packages.get(index).selected = true
                            (owner as PackagesNumbersBSH).selectedPosition = index
                            ae.notifyItemChanged(index)
                        }
                    } ?: run {
                        // When no entry matches, every flag is cleared. If a position was
                        // remembered, its row is redrawn and selectedPosition is reset to -1, and
                        // selectedNumber is emptied in all cases.
                        packages.map { it.selected = false }
                        if ((owner as PackagesNumbersBSH).selectedPosition != -1 && packages.isNotEmpty()) {
                            packages.get((owner as PackagesNumbersBSH).selectedPosition).selected = false
                            (owner as PackagesNumbersBSH).numbersAdapter.notifyItemChanged((owner as PackagesNumbersBSH).selectedPosition)
                            (owner as PackagesNumbersBSH).selectedPosition = -1
                        }
                        (owner as PackagesNumbersBSH).selectedNumber = ""
                    }
                }
            }

            // On the POS QR sheet, the Pair's second string is shown in the amount label and the
            // first is kept as amountText, so the displayed text stays separate from the stored
            // raw value.
            7 -> {
                val binding = (owner as PosQrBSH).binding!!
                val f = binding.amountLabel
                f.setText(((value as kotlin.Pair<String, String>).second))
                val value_converted = value.first
                (owner as PosQrBSH).amountText = value_converted
            }

            // On the QR scanner sheet, a non-empty code enables the button and is stored as
            // serialNumber. An empty code only disables the button, so the serial stored earlier
            // stays in the view model.
            8 -> {
                val scan = (owner as QrScannerBSH)
                val gt = value as String?

                if (gt!!.length > 0) {
                    (scan.binding.button as LoadingButton).setLbIsEnable(true)
                    scan.viewModel.serialNumber = gt
                } else {
                    (scan.binding.button as LoadingButton).setLbIsEnable(false)
                }
            }

            // On the prepayment screen, the value is a non-null Int quantity, and the recomputed
            // total is written into lwppuPrice.
            9 -> {
                val f = (owner as PrivoToPDPPrePaymentFragment).viewModel
                // The quantity is stored before getTotalPrice is read, so the total reflects the
                // new quantity.
                f.quantity = (value as Int?)!!
                val f2 = (owner as PrivoToPDPPrePaymentFragment).binding
                f2.lwppuPrice.setText((owner as PrivoToPDPPrePaymentFragment).getTotalPrice())
            }

            // The settings OTP screen uses the same Boolean toggle as kinds 0 and 2, switching the
            // timer against the subtitle.
            10 -> {
                val f = (owner as AuthenticationOtpFragment).binding.timerTextView
                val visibilityValue = if (value as Boolean) View.GONE else View.VISIBLE
                f.setVisibility(visibilityValue)

                val visibilityValue2 = if (!value) View.GONE else View.VISIBLE
                (owner as AuthenticationOtpFragment).binding.subtitleText.setVisibility(visibilityValue2)
            }

            // The operator bill note is stored in the view model before any view work, so it is
            // saved even when empty.
            11 -> {
                val bal = (owner as OperatorBillPDPFragment)
                val vm = bal.viewModel
                val note = value as String?
                vm.note = note!!
                val x = (owner as OperatorBillPDPFragment).viewModel.note

                if (note.isEmpty()) {
                    val binding = (owner as OperatorBillPDPFragment).binding
                    binding.noteCounter.visibility = View.GONE
                } else {
                    val binding = (owner as OperatorBillPDPFragment).binding
                    // A non-empty note scrolls to the scroll view's bottom coordinate and shows
                    // "40/" plus its length; for example, a 12-character note shows "40/12". An
                    // empty note only hides the counter.
                    binding.scrollView.smoothScrollTo(0, binding.scrollView.bottom)
                    binding.noteCounter.visibility = View.VISIBLE
                    binding.noteCounter.text =
                        "40/${note.length}"
                }
            }

            else -> {
                // Any kind not listed above is treated as the service bill note, with the same
                // store-then-count behavior as kind 11 but without the scroll.
                val bal = (owner as ServiceBillPDPFragment)
                val x = bal.TAG
                val vm = bal.viewModel
                val note = value as String?
                vm.note = note!!

                if (note.length == 0) {
                    val l = (owner as ServiceBillPDPFragment).binding
                    l.noteCounter.setVisibility(View.GONE)
                } else {
                    val l = (owner as ServiceBillPDPFragment).binding
                    l.noteCounter.setVisibility(View.VISIBLE)
                    val binding = (owner as ServiceBillPDPFragment).binding
                    // String concatenation builds the counter text, so the note "abc" gives
                    // "40/3".
                    val v = ("40/" + note.length)
                    binding.noteCounter.setText(v)
                }
            }
        }
    }
}

/**
 * The operator bill's note counter: a view of its layout that the screen's own binder leaves out (it
 * builds that binding by position), found in the root.
 */
val PrePaymentBillBinding.noteCounter: TextView get() = root.requireViewById<TextView>(R.id.noteCounter)


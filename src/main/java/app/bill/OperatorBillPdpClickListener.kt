/*
 * Handles clicks on the operator bill screen, with the mode choosing one of three actions: go
 * back, select the amountMid amount, or select the amountFinal amount. Selecting an amount
 * highlights its button. It then copies that amount and the matching bill and pay ids from the
 * fragment's arguments into the view model. Finally it sets a payment method from the bill type,
 * and these values are later read when the payment request is built.
 */
package app.bill

import android.view.View
import com.telnorio.ewano.data.enums.BillType
import com.telnorio.ewano.ui.fragments.bill.operator_bill.OperatorBillPDPFragment

class OperatorBillPdpClickListener(

    private val fragment: OperatorBillPDPFragment,
    private val mode: Int

) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {

            // Mode 0 only navigates back and records no tracking event.
            0 -> fragment.navigateBack()

            1 -> {

                fragment.recordInTrackEvent("cl_operatorBill_mid", hashMapOf())

                // A null amountMid counts as 0, so nothing is selected when it is missing or not
                // positive. A non-numeric string makes toLong throw.
                if ((fragment.args.phoneBillType.amountMid?.toLong() ?: 0L) > 0L) {

                    // The hot bill button gets stroke true and the other-amount button false. The
                    // final branch sets them the opposite way, so only one looks selected.
                    fragment.binding.btnTypeHotBill.setGrayBackgroundStroke(true)
                    fragment.binding.btnTypeOtherAmount.setGrayBackgroundStroke(false)

                    fragment.viewModel.amount = fragment
                        .args.phoneBillType.amountMid
                        .orEmpty()

                    // This branch pairs the amount with the hot bill ids, while the final branch
                    // uses billId and billPayId.
                    fragment.viewModel.billId = fragment
                        .args.phoneBillType.hotBillId
                        .orEmpty()

                    fragment.viewModel.billPayId = fragment
                        .args.phoneBillType.hotBillPayId
                        .orEmpty()

                    // Only mobile bills take a key from getBillKey, with true here and false in
                    // the final branch. Every other bill type gets a fixed method string.
                    if (fragment.viewModel.billType == BillType.mobile.toString()) {

                        fragment.viewModel.paymentMethod = fragment.getBillKey(true)

                    } else {

                        fragment.viewModel.paymentMethod = "pstnHotbill"

                    }
                }
            }

            else -> {
                // Any mode other than 0 or 1 lands here. The tracking event is recorded even when
                // the amount check below fails.
                fragment.recordInTrackEvent("cl_operatorBill_final", hashMapOf())

                if ((fragment.args.phoneBillType.amountFinal?.toLong() ?: 0L) > 0L) {

                    fragment.binding.btnTypeHotBill.setGrayBackgroundStroke(false)
                    fragment.binding.btnTypeOtherAmount.setGrayBackgroundStroke(true)

                    fragment.viewModel.amount = fragment
                        .args.phoneBillType.amountFinal
                        .orEmpty()

                    fragment.viewModel.billId = fragment
                        .args.phoneBillType.billId
                        .orEmpty()

                    fragment.viewModel.billPayId = fragment
                        .args.phoneBillType.billPayId
                        .orEmpty()

                    if (fragment.viewModel.billType == BillType.mobile.toString()) {

                        fragment.viewModel.paymentMethod = fragment.getBillKey(false)

                    } else {

                        fragment.viewModel.paymentMethod = "pstn"

                    }
                }

            }
        }
    }
}

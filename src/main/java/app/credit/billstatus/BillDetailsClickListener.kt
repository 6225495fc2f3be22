/*
 * Handles a click on the bill details screen in one of two ways chosen by kind: 0 goes back, and
 * every other value opens the payment screen to pay the view model's current credit bill.
 */
package app.credit.billstatus

import android.view.View
import androidx.navigation.fragment.findNavController
import app.helpers.navigateWithDirection
import com.telnorio.ewano.core.data.source.entity.credit_managment.BillDetailsObjectModel
import com.telnorio.ewano.core.data.source.entity.payments.PaymentModelEntity
import com.telnorio.ewano.core.data.source.entity.payments.PaymentType
import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.BillDetailsFragments

class BillDetailsClickListener(
    val fragment: BillDetailsFragments,
    val kind: Int,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                fragment.navigateBack()
            }

            else -> {
                // Wraps the current credit bill with its id. This object travels to the payment
                // screen as the payment's objectModel.
                val billDetails =
                    BillDetailsObjectModel(
                        billId = fragment.viewModel.getCreditBill().id,
                        creditBillEntity = fragment.viewModel.getCreditBill(),
                    )
                // The amount is the bill's totalAmount, so the payment is for the whole bill. The
                // title comes from one of the fragment's string resources.
                fragment.findNavController().navigateWithDirection(
                    ActionToPaymentFragment(
                        PaymentModelEntity(
                            paymentType = PaymentType.CREDIT,
                            amount = fragment.viewModel.getCreditBill().totalAmount,
                            title = fragment.getString(2132018254),
                            objectModel = billDetails,
                        ),
                    ),
                )
            }
        }
    }
}

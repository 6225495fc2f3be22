package app.belvinia.bill

import androidx.lifecycle.Observer
import com.telnorio.ewano.ui.fragments.car.bill.BelviNiaBillFragment

/**
 * Observes the car bill screen's text sources: kind 0 a scanned bill QR ("BILL_QR"), kind 1 the
 * bill number field, kind 2 the payment number field. The two fields feed the view model's
 * reference and amount inputs, which SubmitBillJob sends as billId and payId.
 */
class BelviNiaBillInputHandler(val fragment: BelviNiaBillFragment, val kind: Int) : Observer<String> {

    override fun onChanged(value: String) {
        when (kind) {
            0 -> {
                // A bill QR holds the bill id followed by the payment id; the bill id fills the
                // bill field's length (its max) and the rest is the payment id.
                val billLength = fragment.viewModel.inputDigits.maxBillId
                fragment.binding.a.setText(value.take(billLength))
                fragment.binding.e.setText(value.drop(billLength).trimStart('0'))
            }
            1 -> fragment.viewModel.referenceInput.value = value
            else -> fragment.viewModel.amountInput.value = value
        }
    }
}

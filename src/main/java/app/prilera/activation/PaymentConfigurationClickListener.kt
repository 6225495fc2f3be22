/*
 * Handles clicks on the payment configuration screen by action code. Code 0 selects duration 1 as
 * a suggestion change, and any other code opens a DayPickerDialog.
 */
package app.prilera.activation

import android.view.View
import app.callbacks.ResultListenerLambda
import app.text.spans.DayPickerDialog
import com.telnorio.ewano.ui.fragments.close_credit.activation.steps.PaymentConfigurationFragment

class PaymentConfigurationClickListener(private val fragment: PaymentConfigurationFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0   -> {
                fragment.logTag
                fragment.viewModel.selectDuration(1, CustomizationChange.SUGGESTION)
            }
            else -> {
                // Each pick builds a fresh ResultListenerLambda with action 2 and passes it the
                // chosen day and flag.
                val dialog = DayPickerDialog(fragment.requireContext()) { day, picked -> ResultListenerLambda(fragment, 2)(day, picked) }
                dialog.show()
            }
        }
    }
}

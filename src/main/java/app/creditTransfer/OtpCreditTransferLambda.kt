/*
 * Gives OtpCreditTransferFragment no-argument callbacks chosen by kind. Kind 0 submits the entered
 * code and locks the field into a loading state. Kind 1 returns the fragment's arguments or throws
 * when they are null, and any other kind returns the fragment itself.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.OtpCreditTransferFragment

class OtpCreditTransferLambda(
    val fragment: OtpCreditTransferFragment,
    val kind: Int,
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        0 -> {
            val submit = (fragment.argsDelegate.value as OtpCreditTransferArgs).transferSubmit
            if (submit != null) {
                val viewModel = fragment.viewModel
                // The code goes as entered, so leading zeros are kept.
                val code = fragment.binding.etOtpNumber.text.toString()
                viewModel.submitCreditTransfer(code, submit)
            }
            // The field and button are locked even when no transferSubmit is present and nothing
            // is submitted.
            fragment.binding.etOtpNumber.isFocusable = false
            fragment.binding.etOtpNumber.isClickable = false
            fragment.binding.submitButton.setLoading(true)
            Unit
        }

        1 -> fragment.arguments
            ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")

        else -> fragment
    }
}

/*
 * Wraps one fragment action, chosen by kind, behind a function call: 0 navigates back and returns
 * Unit, 1 returns the fragment's arguments, and any other value returns the fragment itself.
 */
package app.credit.billdetail

import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.installment.InstallmentDetailsFragments

internal class ArgumentsProvider(
    private val fragment: InstallmentDetailsFragments,
    private val kind: Int,
) : () -> Any {

    override fun invoke(): Any {
        return when (kind) {
            0 -> {
                fragment.navigateBack()
                Unit
            }
            // Null arguments raise IllegalStateException instead of being returned as null.
            1 -> fragment.getArguments()
                ?: throw IllegalStateException("Fragment $fragment has null arguments")

            else -> fragment
        }
    }
}

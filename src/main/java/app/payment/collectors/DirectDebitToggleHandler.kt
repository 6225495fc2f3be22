/*
 * Activates the inactive direct debit contract when a toggle is switched on; switching it off does
 * nothing.
 */
package app.payment.collectors

import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.ui.fragments.payment.PaymentFragment

class DirectDebitToggleHandler(
    private val fragment: PaymentFragment,
    private val state: DirectDebitState
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it)
            // State must be Inactive here, or the cast throws.
            fragment.viewModel.activateContract((state as DirectDebitState.Inactive).data?.id ?: "")
    }
}

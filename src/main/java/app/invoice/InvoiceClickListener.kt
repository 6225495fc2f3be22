/*
 * Handles the invoice screen's clicks, choosing by the action number given at construction: 0
 * returns home, 1 clears the back stack and opens the loan list, and any other value opens gift
 * card details.
 */
package app.invoice

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.core.data.source.entity.account.GiftCardDetailsEntity
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment
import kotlinx.coroutines.launch

class InvoiceClickListener(
    private val fragment: InvoiceFragment,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.lifecycleScope.launch {
                // The flag is stored as the string "true", not as a boolean.
                fragment.setFragmentResult("payInvoiceResult", bundleOf(Pair("backToHome", "true")))
                fragment.navigateTo(InvoiceFragmentDirections.actionInvoiceFragmentToHomeContainerFragment())
            }
            1 -> fragment.lifecycleScope.launch {
                // The count is read once, and each popBackStack call queues one pop, so n pops are
                // requested before navigating.
                fragment.requireActivity().supportFragmentManager.backStackEntryCount.let { n ->
                    repeat(n) { fragment.requireActivity().supportFragmentManager.popBackStack() }
                }
                fragment.navigateTo(InvoiceFragmentDirections.actionInvoiceFragmentToLoanListFragment())
            }
            else -> fragment.navigateTo(
                ActionToGiftCardDetails(
                    arrayOf(fragment.viewModel.giftCardDetails ?: GiftCardDetailsEntity())
                )
            )
        }
    }
}

/*
 * Packs several fragment callbacks into one Function0, selected by the kind number: some build
 * adapters, some navigate or start the payment, and one returns the fragment's arguments. Callers
 * receive Any? and must cast to the type the chosen kind returns.
 */
package app.invoice

import android.util.SparseArray
import androidx.lifecycle.lifecycleScope
import app.belbero.CallbackDispatcher
import app.ui.delegates.DelegateAdapter
import banner.BalanceBannerAdapter
import com.telnorio.ewano.core.data.source.entity.account.InvoiceTransactionType
import com.telnorio.ewano.ui.bottom_sheet.SharedInvoiceBSH
import com.telnorio.ewano.ui.fragments.invoice.InvoiceFragment
import kotlinx.coroutines.launch
import ui.invoice.InvoiceAdapter

class InvoiceLazyLambda(
    private val fragment: InvoiceFragment,
    private val kind: Int
) : Function0<Any?> {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val p = fragment
                // Banner adapter clicks go through a dispatcher tagged 13, while the bottom sheet
                // below uses 14.
                return BalanceBannerAdapter(p.requireContext(), CallbackDispatcher(p, 13))
            }
            1 -> {
                val p0 = fragment
                p0.navigateBack()
                return Unit
            }
            2 -> {
                val p1 = fragment
                // Shows the button's loading state before the request, and passes the first
                // transaction id, or an empty string when there is none.
                p1.binding.confirmButton.setLoading(true)
                p1.viewModel.processTransaction(p1.args.transActionId?.firstOrNull() ?: "", p1.args.invoiceType)
                return Unit
            }
            3 -> {
                val p2 = fragment
                val s = SharedInvoiceBSH(CallbackDispatcher(p2, 14))
                s.show(p2.childFragmentManager, "InvoiceFragment")
                return Unit
            }
            4 -> {
                val r = SparseArray<Any>()
                val p4 = fragment
                val p5 = p4.requireContext()
                r.put(0, InvoiceAdapter(p5))
                return DelegateAdapter(r, null)
            }
            5 -> {
                val p = fragment
                // backOnClose and credit invoices simply go back, and every other case clears the
                // back stack in a coroutine before navigating on.
                if (p.args.backOnClose) {
                    p.navigateBack()
                } else if (p.args.invoiceType == InvoiceTransactionType.CREDIT.toString()) {
                    p.navigateBack()
                } else {
                    p.lifecycleScope.launch { ClearBackStackLambda(p) }
                }
                return Unit
            }
            6 -> {
                // Throws when the fragment was created without arguments instead of returning
                // null.
                return fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }
            else -> {
                return fragment
            }
        }
    }
}

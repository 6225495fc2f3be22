package app.credit.billstatus

import com.telnorio.ewano.ui.fragments.credit.credit_managment.bill_detail.statement.BillDetailsFragments

class BillDetailsArgsProvider(
    private val fragment: BillDetailsFragments,
    private val index: Int,
) : Function0<Any> {
    /**
     * Index 0 yields the arguments bundle and throws if they are null; any other index returns the
     * fragment itself.
     */
    override fun invoke(): Any = when (index) {
        // Navigation arguments of the fragment
        0 -> fragment.arguments ?: throw IllegalStateException("Fragment " + fragment + " has null arguments")
        // The fragment itself, used as view model store owner
        else -> fragment
    }
}

/*
 * A zero-argument function whose result depends on type. Type 0 navigates to the filter results,
 * type 1 returns the fragment's arguments, and any other value returns the fragment itself.
 */
package ui.transactions.filter

import com.telnorio.ewano.ui.fragments.transactions.filter.FilterTransactionFragment
import com.google.gson.Gson

class FilterFragmentLambda(
    private val fragment: FilterTransactionFragment,
    private val type: Int
) : () -> Any {
    override fun invoke(): Any = when (type) {
        0 -> {
            val gson = Gson()
            // Gson turns the category-to-values map into one JSON string, because the directions
            // carry only string arguments.
            val filterMap = gson.toJson(fragment.viewModel.filterValues)

            fragment.navigateTo(
                ActionToFilterResultFragment(
                    filterMap = filterMap,
                    transactionType = fragment.args.transactionType
                )
            )
            Unit
        }

        // Throws when the fragment has no arguments Bundle.
        1 -> fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")

        else -> fragment

    }
}

/*
 * Serves as a parameterless callback whose result depends on mode: modes 0 and 1 retry the
 * adapter, 2 builds a load-state footer adapter, 3 returns the fragment's arguments, 4 returns the
 * fragment itself, and any other value builds the delegate list adapter.
 */
package app.sydatec

import android.util.SparseArray
import app.violation.ViewCallbackAdapter
import app.transaction.adapter.PrileRaDelegate
import app.transaction.adapter.LoadStateAdapter
import app.ui.delegates.DelegateListAdapter
import com.telnorio.ewano.ui.fragments.close_credit.manage.transaction.PrileRaTransactionListFragment
import java.lang.ref.WeakReference

// One class backs several of the fragment's small callbacks; mode selects which one runs.
class PrileRaListLambda(
    private val fragment: PrileRaTransactionListFragment,
    private val mode: Int
) : () -> Any {

    override fun invoke(): Any {
        when (mode) {
            0 -> {
                fragment.adapter.retry()
                return Unit
            }
            1 -> {
                fragment.adapter.retry()
                return Unit
            }
            // The footer's retry action runs a mode-1 instance, so pressing retry in the footer
            // calls adapter.retry() just like modes 0 and 1.
            2 -> return LoadStateAdapter { PrileRaListLambda(fragment, 1)() }
            3 -> {
                // navArgs
                val bundle = fragment.arguments
                    ?: throw IllegalStateException("Fragment $fragment has null arguments")
                return bundle
            }
            4 -> return fragment
            else -> {
                // requireContext throws if the fragment is not attached; the single delegate is
                // registered under key 0 and holds the context only through a WeakReference.
                val array = SparseArray<Any>()
                val delegate = PrileRaDelegate(
                    WeakReference(fragment.requireContext()),
                    ViewCallbackAdapter(fragment, 24)
                )
                array.put(0, delegate)
                return DelegateListAdapter(array)
            }
        }
    }
}

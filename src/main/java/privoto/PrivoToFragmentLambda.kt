/*
 * A no-argument function whose id picks what it returns for the fragment. Id 0 builds a
 * DelegateAdapter with one GiftCategoryDelegate at key 0, id 1 navigates back and returns Unit, id
 * 2 returns the fragment's arguments or throws IllegalStateException when they are null, and any
 * other id returns the fragment itself.
 */
package privoto

import android.util.SparseArray
import app.belbero.CallbackDispatcher
import app.gift.list.GiftCategoryDelegate
import app.ui.delegates.DelegateAdapter
import com.telnorio.ewano.ui.fragments.privoTo.PrivoToFragment

class PrivoToFragmentLambda(val fragment: PrivoToFragment, val id: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (id) {
            0 -> {
                return DelegateAdapter(SparseArray<Any>().apply {
                    put(0, GiftCategoryDelegate(fragment.requireContext(), CallbackDispatcher(fragment, 29)))
                }, null)
            }

            1 -> {
                fragment.navigateBack()
                return Unit
            }

            2 -> {
                return fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
            }

            else -> {
                return fragment
            }
        }
    }
}

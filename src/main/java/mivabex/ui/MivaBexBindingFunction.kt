/*
 * Turns an inflated root view into its FragmentMivaBexParentBinding through the generated bind
 * method, with one shared INSTANCE.
 */
package mivabex.ui

import android.view.View
import com.telnorio.ewano.databinding.FragmentMivaBexParentBinding

class MivaBexBindingFunction : (View) -> FragmentMivaBexParentBinding {
    override fun invoke(p0: View): FragmentMivaBexParentBinding =
        FragmentMivaBexParentBinding.bind(p0)

    companion object {
        @JvmField
        val INSTANCE = MivaBexBindingFunction()
    }
}

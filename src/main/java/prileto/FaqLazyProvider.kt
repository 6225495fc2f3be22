/*
 * Acts as a zero-argument function that produces one of three fragment-scoped values, chosen by
 * kind, each time it is invoked.
 */
package prileto

import android.util.SparseArray
import app.ui.delegates.DelegateAdapter
import app.ui.list.FaqAdapter
import app.ui.list.FaqTitleAdapter
import app.violation.CallbackDispatcher
import com.telnorio.ewano.ui.fragments.close_credit.manage.faq.PrileToFragment
import privoto.FragmentCallbackAdapter

// kind 0: navigation arguments, 1: the fragment itself, else: the FAQ list adapter
class FaqLazyProvider(
    private val fragment: PrileToFragment,
    private val kind: Int
) : () -> Any? {

    override fun invoke(): Any? = when (kind) {
        // Null arguments fail fast here instead of being passed on to argument parsing.
        0 -> fragment.arguments ?: throw IllegalStateException(
            "Fragment $fragment has null arguments"
        )
        1 -> fragment
        else -> {
            // Each invoke builds a fresh adapter and delegate set; nothing is cached, so callers
            // that need one shared instance must keep the first result.
            val delegates = SparseArray<Any>()
            delegates.put(0, FaqTitleAdapter())
            delegates.put(
                1, FaqAdapter(
                    CallbackDispatcher(fragment, 18)
                )
            )
            DelegateAdapter(delegates, (FragmentCallbackAdapter(fragment, 12) as (Int) -> Int))
        }
    }
}

/*
 * Builds, on each call, either the FAQ fragment or a new delegate adapter for the FAQ list, picked
 * by the mode fixed at construction. The adapter's item action and its callback both hold the same
 * fragment.
 */
package app.faq

import android.util.SparseArray
import app.violation.CallbackDispatcher as FaqItemAction
import app.belbero.CallbackDispatcher as FragmentCallback
import app.ui.delegates.DelegateAdapter
import app.ui.list.FaqAdapter
import app.ui.list.FaqTitleAdapter
import com.telnorio.ewano.ui.fragments.other.faq.FaqFragment

class FaqAdapterFactory(val fragment: FaqFragment, private val mode: Int) : () -> Any {

        // mode 0 yields the fragment itself, any other mode builds the FAQ list adapter
        override fun invoke(): Any {
            return when (mode) {
                0 -> fragment
                else -> DelegateAdapter(SparseArray<Any>().apply {
                    put(0, FaqTitleAdapter())
                    put(
                        1,
                        FaqAdapter(FaqItemAction(fragment, 2))
                    )

                }, FragmentCallback(fragment, 16) as (Int) -> Int)
            }
        }
    }

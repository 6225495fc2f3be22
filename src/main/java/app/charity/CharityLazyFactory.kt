/*
 * Builds one of the values CharityFragment needs, chosen by the switch number fixed at
 * construction. Cases 0 and 2 wrap an adapter in a DelegateAdapter under key 0. Case 1 builds a
 * campaign adapter, and case 3 returns the result of refreshList.
 */
package app.charity

import android.util.SparseArray
import app.belbero.CallbackDispatcher
import app.ui.delegates.DelegateAdapter
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.ui.fragments.charity.CharityFragment
import ui.charity.AllCharitiesAdapter
import ui.charity.CharityCampaignAdapter

internal class CharityLazyFactory(private val `$this`:CharityFragment,private val switch:Int) : () -> Any? {
    override operator fun invoke(): Any? {
    when (switch) 
{0-> return DelegateAdapter(
    SparseArray<DelegateAdapterDelegate<*, *>>().apply {
        this.put(
            0, AllCharitiesAdapter(
                onItemClick = CallbackDispatcher(
                    `$this`, 17
                ),
                onItemLongClick = ViewCallbackAdapter(
                    `$this`, 9
                )
            )
        )
    },
    null
)
// Reads categoryState when invoked; it must hold a non-null String then, or the cast throws.
1-> return CharityCampaignAdapter(
    `$this`.requireContext(),
    `$this`.viewModel.categoryState.value as String,
    onItemClick = CallbackDispatcher(
        `$this`, 18
    )
)
2-> return DelegateAdapter(
    SparseArray<DelegateAdapterDelegate<*, *>>().apply {
        this.put(
            0,
            `$this`.campaignDelegate.value
        )
    },
    null
)
3-> return `$this`.refreshList()
            // Null fragment arguments become an IllegalStateException naming the fragment.
            4-> return `$this`.arguments ?: throw IllegalStateException(
        "Fragment " + `$this` + " has null arguments"
    )
            }
    // Any switch outside 0 to 4 returns the fragment itself.
    return `$this`
    }
}

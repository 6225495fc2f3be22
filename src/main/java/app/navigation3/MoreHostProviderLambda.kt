package app.navigation3

import android.util.SparseArray
import androidx.navigation.ActionOnlyNavDirections
import app.ui.delegates.DelegateAdapter
import app.ui.list.OtherItemAdapterDelegate
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.bottom_navigation.MoreHostFragment
import privoto.FragmentCallbackAdapter

/**
 * Providers used by MoreHostFragment, selected by [caseIndex].
 *
 * - [FACTORY_LAMBDA]: creates a DelegateAdapter holding an OtherItemAdapterDelegate.
 * - [SHOW_INFO_DIRECTION]: navigates to the show info destination. Indices 2 and 3 do the same.
 * - [VIEW_MODEL_STORE]: the activity's view model store.
 * - [CREATION_EXTRAS]: the activity's default view model creation extras.
 * - Any other index: the activity's default view model provider factory.
 */
class MoreHostProviderLambda(val fragment: MoreHostFragment, val caseIndex: Int) : () -> Any? {
    /**
     * The result type depends on caseIndex, so each caller must cast to what its index yields.
     * Both navigation cases return Unit.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {
            FACTORY_LAMBDA -> {
                val delegates = SparseArray<OtherItemAdapterDelegate>()
                val delegate = OtherItemAdapterDelegate(
                    fragment.profileViewModel.isNewVersionAvailable,
                    FragmentCallbackAdapter(fragment, 23),
                )
                // The delegate is registered under key 0, the only key in the array.
                delegates.put(0, delegate)
                DelegateAdapter(delegates, null)
            }
            // Indices 1, 2 and 3 share this branch, so all three navigate to the same destination.
            SHOW_INFO_DIRECTION, 2, 3 -> {
                ActionOnlyNavDirections(R.id.action_moreHostFragment_to_show_info_fragment)
                    .let { fragment.navigateTo(it) }
                Unit
            }
            // requireActivity throws if the fragment is not attached, so these cases must only run
            // while it is.
            VIEW_MODEL_STORE -> {
                (fragment.requireActivity().viewModelStore)
            }
            CREATION_EXTRAS -> {
                (fragment.requireActivity().defaultViewModelCreationExtras)
            }
            else -> {
                (fragment.requireActivity().defaultViewModelProviderFactory)
            }
        }
    }

    /**
     * Any index not listed here, such as 6 or a negative value, falls through to the provider
     * factory.
     */
    companion object {
        const val CREATION_EXTRAS: Int = 5
        const val VIEW_MODEL_STORE: Int = 4
        const val FACTORY_LAMBDA: Int = 0
        const val SHOW_INFO_DIRECTION: Int = 1
    }
}

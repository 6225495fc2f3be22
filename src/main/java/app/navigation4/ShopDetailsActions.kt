/*
 * Runs one of five fragment actions chosen by selector; the return type is Any because the cases
 * yield Unit, the arguments bundle or the fragment.
 */
package app.navigation4

import shopdetails.MoreButtonClickAction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.ActionOnlyNavDirections
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.fragments.base.BaseFragment
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import kotlinx.coroutines.launch

// One lambda class shared by several fragment callbacks; selector picks the action
class ShopDetailsActions(
    private val fragment: ShopDetailsFragment,
    private val selector: Int
) : () -> Any {

    override fun invoke(): Any = when (selector) {
        0 -> {
            fragment.updateTabs(MoreButtonClickAction.BRANCHES)
            // The list setup runs in the view lifecycle scope, so it is cancelled with the view,
            // and invoke returns before it finishes.
            fragment.viewLifecycleOwner.lifecycleScope.launch {
                ShopDetailsSetupCoroutine(fragment)()
            }
            Unit
        }
        // Null arguments throw instead of returning null.
        1 -> fragment.arguments ?: throw IllegalStateException("Fragment ${fragment} has null arguments")
        2 -> fragment
        3 -> {
            val code = fragment.viewModel.shopEntity.code
            val config = fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration
            fragment.openService("shop", code ?: "", config)
            Unit
        }
        else -> {
            fragment.navigateTo(ActionOnlyNavDirections(R.id.tags))
            Unit
        }
    }
}

/*
 * Shows the first ten shop items at once, then hands the rest to ChunkedListLauncher in a
 * coroutine tied to the fragment's view lifecycle, so the remaining loading stops when the view is
 * destroyed.
 */
package app.navigation4

import androidx.lifecycle.lifecycleScope
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import kotlinx.coroutines.launch

class InitialListSubmitter(private val fragment: ShopDetailsFragment) {

    operator fun invoke() {
        val items = fragment.shopItems
        // Fewer than ten items are all taken.
        val firstChunk = items.take(10)
        val adapter = fragment.shopItemsAdapter
        adapter.submitList(firstChunk)

        val currentSize = adapter.differ.currentList.size

        fragment.viewLifecycleOwner.lifecycleScope.launch {
            ChunkedListLauncher(
                startIndex = currentSize,
                completeList = items,
                shopDetailsFragment = fragment,
                shopDetailsItemListener = adapter
            )()
        }
    }
}

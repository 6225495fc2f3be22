/*
 * Returns a suspend block that, once invoked, hands the shop items listener a growing slice of the
 * list on the main dispatcher, pausing 100 ms between steps.
 */
package app.navigation4

import app.shop.ui.ShopItemsListener
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

fun ChunkedListLauncher(
    startIndex: Int,
    completeList: ArrayList<Any>,
    shopDetailsFragment: ShopDetailsFragment,
    shopDetailsItemListener: ShopItemsListener
): suspend CoroutineScope.() -> Unit = {
    withContext(Dispatchers.Main) {
        var currentIndex = startIndex
        while (currentIndex < completeList.size) {
            // Load 10 items at a time
            val endIndex = (currentIndex + 10).coerceAtMost(completeList.size)
            // Takes a prefix from index 0, not just the new chunk: 25 items from startIndex 0
            // submits 10, 20, then 25; a startIndex at or past the size submits nothing.
            val newItems = completeList.subList(0, endIndex)

            // Update the UI directly
            shopDetailsItemListener.submitItems(newItems)

            // Update the current index
            currentIndex += 10

            // Pause between chunks
            delay(100)
        }
    }
}

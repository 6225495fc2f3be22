/*
 * Submits the initial ten-item chunk on the main thread, waits 12 milliseconds, then queues three
 * runnables on the tags, card and comments views.
 */
package app.navigation4

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class ShopDetailsSetupCoroutine(
    private val fragment: ShopDetailsFragment
) {
    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            InitialListSubmitter(fragment).invoke()
        }
        // Suspends without blocking the thread, and is cancelled along with the calling coroutine.
        delay(12)
        fragment.binding.tagsRv.post(ShopDetailsRunnable(fragment, 0))
        fragment.binding.cardView2.post(ShopDetailsRunnable(fragment, 1))
        fragment.binding.commentsRv.post(ShopDetailsRunnable(fragment, 2))
    }
}

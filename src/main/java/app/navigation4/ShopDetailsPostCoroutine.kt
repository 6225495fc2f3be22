/*
 * Resubmits the first count.element shop items on the main thread, then queues three follow-up
 * runnables on the tags, comments and card views.
 */
package app.navigation4

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShopDetailsPostCoroutine(
    private val fragment: ShopDetailsFragment,
    private val count: Ref.IntRef
) {

    suspend operator fun invoke() {
        withContext(Dispatchers.Main) {
            PartialListSubmitter(fragment, count)()
        }
        // Posted runnables run on the UI thread after already queued work, in posting order.
        fragment.binding.tagsRv.post(ShopDetailsRunnable(fragment, 3))
        fragment.binding.commentsRv.post(ShopDetailsRunnable(fragment, 4))
        fragment.binding.cardView2.post(ShopDetailsRunnable(fragment, 5))
    }

}

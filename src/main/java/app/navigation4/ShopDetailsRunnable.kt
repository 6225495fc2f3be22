package app.navigation4

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.shop_details.ShopDetailsFragment

/**
 * Posted after a list submission: lays out again the view it was posted to (0/3 the tags list,
 * 1/5 the card, 2/4 the comments list), whose wrap_content size follows the new items.
 */
class ShopDetailsRunnable(private val fragment: ShopDetailsFragment, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0, 3 -> fragment.binding.tagsRv
            1, 5 -> fragment.binding.cardView2
            else -> fragment.binding.commentsRv
        }.requestLayout()
    }
}

package app.shop.ui

import android.view.View
import com.telnorio.ewano.core.data.source.entity.config.ShopEntity

// Reports the entity's first item for index 0 and its second item for any other index.
class ShopItemClickListener(
    val adapter: ShopCarouselAdapter,
    val entity: ShopEntity,
    val itemIndex: Int,
) : View.OnClickListener {
    /**
     * Any index other than 0 maps to the second item, so the entity must hold at least two items
     * or the click throws IndexOutOfBoundsException.
     */
    override fun onClick(view: View?) {
        when (itemIndex) {
            0 -> adapter.onItemClick(
                    entity.items[0]
                )
            else -> adapter.onItemClick(
                    entity.items[1]
                )
        }
    }
}

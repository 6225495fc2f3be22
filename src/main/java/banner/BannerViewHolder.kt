/*
 * Binds one home banner. It loads the image with a shimmer through HomeBannerAdapter's loader and
 * sets a debounced click on the container that forwards the banner, adapter, this holder and the
 * number 1 to BuyClickHandler.
 */
package banner

import androidx.recyclerview.widget.RecyclerView
import app.helpers.setDebouncedClickListener
import app.callbacks.BuyClickHandler
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity
import com.telnorio.ewano.databinding.ItemHomeBannerBinding

class BannerViewHolder(
    val adapter: HomeBannerAdapter,
    val binding: ItemHomeBannerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(code: HomeBannerEntity?) {
        val imageLoader = adapter.imageLoader

        code?.code

        binding.apply {
            code?.imageUrl?.let { url ->
                imageLoader.loadWithShimmer(
                    imageView = iv,
                    url = url,
                    container = card,
                    null,
                )
            }

            // Attached on each bind, including when the banner is null.
            container.setDebouncedClickListener(BuyClickHandler(code, adapter, this@BannerViewHolder, 1))
        }
    }
}

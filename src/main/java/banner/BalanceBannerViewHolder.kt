/*
 * Binds one balance banner. It loads the image with a shimmer through the adapter's shared loader
 * and sets a debounced click that hands the action number 10, the adapter and the banner to
 * FragmentDispatchLambda.
 */
package banner

import androidx.recyclerview.widget.RecyclerView
import app.dispatch.FragmentDispatchLambda
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.core.data.source.entity.account.BalanceTransactionBannerEntity
import com.telnorio.ewano.databinding.ItemBalanceTransactionBannerBinding

class BalanceBannerViewHolder(
    val adapter: BalanceBannerAdapter,
    val binding: ItemBalanceTransactionBannerBinding,
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(code: BalanceTransactionBannerEntity?) {
        val imageLoader = adapter.imageLoader
        code?.title


        binding.apply {
            // A null banner or a null imageUrl skips loading entirely.
            code?.imageUrl?.let { url ->
                imageLoader.loadWithShimmer(
                    imageView = iv,
                    url = url,
                    container = card,
                    null,
                )
            }

            // Attached on every bind, and a null banner is still passed along to the dispatcher.
            itemView.setDebouncedClickListener(
                FragmentDispatchLambda(10, adapter, code)
            )

        }
    }

}

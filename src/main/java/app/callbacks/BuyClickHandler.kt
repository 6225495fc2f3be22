package app.callbacks

import androidx.recyclerview.widget.RecyclerView
import app.packagefilter.PackagesListDelegate
import app.ui.adapters.ServiceHelperAdapter
import banner.HomeBannerAdapter
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity

/**
 * The click of a list row, chosen by kind: 1 a home banner (first the banner, second its adapter),
 * 3 a package's buy button and 6 a help section's header (first the delegate, second the row's item).
 * The holder gives the row's position.
 */
class BuyClickHandler(
    private val first: Any?,
    private val second: Any?,
    private val holder: RecyclerView.ViewHolder,
    private val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            1 -> {
                val adapter = second as HomeBannerAdapter
                adapter.clickCallback.invoke(first as HomeBannerEntity?, holder.bindingAdapterPosition % adapter.items.size)
            }
            3 -> {
                val delegate = first as PackagesListDelegate
                delegate.onItemClick.invoke(second, holder.bindingAdapterPosition)
            }
            6 -> {
                val adapter = first as ServiceHelperAdapter
                adapter.callback.invoke(second, holder.bindingAdapterPosition)
            }
        }
    }
}

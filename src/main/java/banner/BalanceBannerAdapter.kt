/*
 * Supplies balance-transaction banners to a RecyclerView as an endless loop: submitList swaps the
 * list and redraws, and onBindViewHolder folds each adapter position onto the list with a modulo.
 * Holders get this adapter and use it both for image loading and as the target of their click
 * dispatch.
 */
package banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.belbero.CallbackDispatcher
import app.di.AppComponent
import app.image.ImageLoader
import com.telnorio.ewano.core.data.source.entity.account.BalanceTransactionBannerEntity
import com.telnorio.ewano.databinding.ItemBalanceTransactionBannerBinding
import dagger.hilt.android.EntryPointAccessors

class BalanceBannerAdapter(context: Context, val bannerClickCallBack: CallbackDispatcher) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val adapterName = BalanceBannerAdapter::class.simpleName
    /**
     * Taken once from the app-level Hilt entry point; holders read this field instead of fetching
     * their own loader.
     */
    val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java).getImageLoader()


    var items: List<Any?> = ArrayList()

    /** Shows [list] in place of the current banners. */
    fun submitList(list: List<Any?>) {
        items = list
        notifyDataSetChanged()
    }


    // Effectively endless so the banners can be scrolled in a loop
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BalanceBannerViewHolder(
            this,
            ItemBalanceTransactionBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BalanceBannerViewHolder
        if (items.isNotEmpty()) {
            // Example: with 3 banners, position 7 binds items[1]. An empty list goes to bind(null)
            // instead, so there is never a modulo by zero.
            viewHolder.bind(items.getOrNull(position % items.size) as BalanceTransactionBannerEntity?)
        } else {
            viewHolder.bind(null)
        }
    }

}

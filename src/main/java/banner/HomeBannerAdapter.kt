/*
 * Supplies home-page banners to a RecyclerView as an endless loop. The count is fixed at
 * Int.MAX_VALUE, and onBindViewHolder folds each position onto items with a modulo. There is no
 * submitList, and assigning items does not by itself notify the RecyclerView, so already bound
 * views keep their old banners until rebound. Holders reach imageLoader through this adapter.
 */
package banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.bill2.FunctionReferenceAdapter
import app.di.AppComponent
import app.image.ImageLoader
import com.telnorio.ewano.core.data.source.entity.config.HomeBannerEntity
import com.telnorio.ewano.databinding.ItemHomeBannerBinding
import dagger.hilt.android.EntryPointAccessors

class HomeBannerAdapter(context: Context, val clickCallback: (HomeBannerEntity?, Int) -> Any?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val adapterName = HomeBannerAdapter::class.simpleName
    val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java).getImageLoader()


    var items: List<Any?> = ArrayList()


    // Effectively endless so the banners can be scrolled in a loop
    override fun getItemCount(): Int = Int.MAX_VALUE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return BannerViewHolder(
            this,
            ItemHomeBannerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as BannerViewHolder
        if (items.isNotEmpty()) {
            // Example: with 4 banners, position 10 maps to index 2. The empty case below avoids a
            // modulo by zero and binds null instead.
            val realPosition = position % items.size
            val item =
                items.getOrNull(realPosition)
            viewHolder.bind(item as HomeBannerEntity?)
            return
        }

        viewHolder.bind(null)
    }
}

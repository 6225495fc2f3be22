/*
 * Binds ChargeOperatorEntity rows into GreenTickImageView tiles that show a remotely loaded logo.
 * Construction pulls an ImageLoader from the application's Hilt entry point, so a Context is
 * needed before any bind. Each bind loads model.imageUrl into the tile's image child with a
 * shimmer. For clickable models, it also records the selected position, sets the selection stroke
 * and attaches an ItemClickListener given the adapter, model and bound position. selectedIndex
 * reads and writes the same value as selectedPosition.
 */
package app.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.image.ImageLoader
import app.di.AppComponent as ImageLoaderEntryPoint
import dagger.hilt.android.EntryPointAccessors
import app.packagefilter.ItemClickListener
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.CallbackDispatcher
import com.telnorio.ewano.databinding.ItemChargeOperatorBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeOperatorEntity
import com.telnorio.ewano.ui.view.GreenTickImageView

class ChargeOperatorAdapter(
    context: Context,
    onItemClick: CallbackDispatcher,
) : DelegateAdapterDelegate<ChargeOperatorEntity, ChargeOperatorViewHolder>(
    ChargeOperatorEntity::class.java
) {
    val onItemClick: CallbackDispatcher
    val imageLoader: ImageLoader
    /**
     * Starts as NO_POSITION and is set during bind whenever a clickable model is marked selected.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    /** The selected row, as the row click (ItemClickListener) names it. */
    var selectedIndex by ::selectedPosition
    override fun bindViewHolder(
        model: ChargeOperatorEntity,
        viewHolder: ChargeOperatorViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val isClickable: Boolean = model.isClickable
        val binding: ItemChargeOperatorBinding = viewHolder.binding
        binding.content.setClickableForView(model.isClickable)
        val item: GreenTickImageView = binding.content
        // The !! throws if the tile layout has no R.id.image child.
        val imageView: ImageView = item.findViewById<ImageView>(R.id.image)!!
        // Every bind reloads the logo, so a recycled holder gets the new model's image rather than
        // the previous one.
        viewHolder.adapter.imageLoader
            .loadWithShimmer(imageView, model.imageUrl, imageView, null)
        if (model.isClickable) {
            if (model.isSelected) {
                viewHolder.adapter.selectedPosition = position
            }
            item.setGrayBackgroundStroke(model.isSelected)
            // The listener captures the adapter position at bind time rather than the holder.
            item.setOnClickListener(ItemClickListener(viewHolder.adapter, model, position, 5))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ChargeOperatorViewHolder {
        val binding: ItemChargeOperatorBinding =
            ItemChargeOperatorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChargeOperatorViewHolder(this, binding)
    }

    init {
        this.onItemClick = onItemClick
        // Resolved once per adapter: the application-level entry point is cast to AppComponent,
        // and getRemoteConfigStore supplies the loader that every bind reuses.
        imageLoader = (EntryPointAccessors.fromApplication(context, ImageLoaderEntryPoint::class.java) as AppComponent)
            .getRemoteConfigStore()
    }
}

package ui.viewholder

import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import app.image.ImageLoader
import com.telnorio.ewano.databinding.ItemCardStyleBinding
import dagger.hilt.android.EntryPointAccessors

/** A card style row of MultiItemAdapter: its binding, and the app's image loader for the style's cover. */
class ShopItemViewHolder(val binding: ItemCardStyleBinding) : RecyclerView.ViewHolder(binding.root) {
    val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(binding.root.context, AppComponent::class.java).getImageLoader()
}

/*
 * Binds a shop entity as a carousel row of two images and hands a click on either image back as
 * the matching shop item. bindViewHolder moves its work into a main-thread coroutine. That
 * coroutine starts an entrance animation and loads the images of the first two items through the
 * shared image loader. It then attaches ShopItemClickListener instances with indexes 0 and 1,
 * which call onItemClick. createViewHolder inflates the row layout and builds its binding by hand,
 * throwing when a required child view is missing.
 */
package app.shop.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.core.data.source.entity.config.ShopEntity
import com.telnorio.ewano.core.data.source.entity.config.ShopItemEntity
import com.facebook.shimmer.ShimmerFrameLayout
import dagger.hilt.android.EntryPointAccessors
import com.telnorio.ewano.databinding.ItemShopCarouselBinding
import app.di.AppComponent
import app.ui.delegates.DelegateAdapterDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ShopCarouselAdapter(
    context: Context,
    val onItemClick: (ShopItemEntity) -> Unit,
    lifecycleCoroutineScope: LifecycleCoroutineScope
) : DelegateAdapterDelegate<ShopEntity, ShopCarouselViewHolder>(ShopEntity::class.java) {

    /**
     * Fetched once per adapter from the application's Hilt entry point.
     */
    val imageLoader = EntryPointAccessors.fromApplication(context, AppComponent::class.java).getImageLoader()

    /**
     * model.items must hold at least two entries, because both image loads and both click
     * listeners read indexes 0 and 1.
     */
    override fun bindViewHolder(
        model: ShopEntity,
        viewHolder: ShopCarouselViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        // The animation is loaded again on every bind from a fixed animation resource, using the
        // item view's context.
        val anim = AnimationUtils.loadAnimation(viewHolder.itemView.context, 2130772020)
        // Dispatchers.Main posts the block instead of running it inline, so the animation, the
        // image loads and the listeners take effect only after bindViewHolder has returned.
        CoroutineScope(Dispatchers.Main).launch {
            viewHolder.itemView.startAnimation(anim)
            // Both loads pass the same parentLayout and shimmer views and differ only in the
            // target image and URL.
            imageLoader.loadWithShimmer(
                viewHolder.binding.ivFirst,
                model.items[0].imageUrl,
                viewHolder.binding.parentLayout,
                viewHolder.binding.shimmer
            )
            imageLoader.loadWithShimmer(
                viewHolder.binding.ivSecond,
                model.items[1].imageUrl,
                viewHolder.binding.parentLayout,
                viewHolder.binding.shimmer
            )
            // Listeners are replaced on every bind, so a recycled row forwards clicks for the
            // entity it shows now. The adapter is passed so the listener can reach onItemClick.
            viewHolder.binding.ivFirst.setOnClickListener(ShopItemClickListener(this@ShopCarouselAdapter, model, 0))
            viewHolder.binding.ivSecond.setOnClickListener(ShopItemClickListener(this@ShopCarouselAdapter, model, 1))
        }
    }

    override fun createViewHolder(parent: ViewGroup): ShopCarouselViewHolder {
        // The inflated root must be a ConstraintLayout, because it is cast to one when the binding
        // is built.
        val view = LayoutInflater.from(parent.context).inflate(
            2131558773,
            parent,
            false
        )

        // Looks up each child view in turn; the id of the first missing one is reported.
        var missingId = 2131363169
        val ivFirst: ImageView? = ViewBindings.findChildViewById(view, 2131363169)
        if (ivFirst != null) {
            missingId = 2131363193
            val ivSecond: ImageView? = ViewBindings.findChildViewById(view, 2131363193)
            if (ivSecond != null) {
                missingId = 2131363523
                val parentLayout: LinearLayout? = ViewBindings.findChildViewById(view, 2131363523)
                if (parentLayout != null) {
                    missingId = 2131363870
                    val shimmer: ShimmerFrameLayout? = ViewBindings.findChildViewById(view, 2131363870)
                    if (shimmer != null) {
                        val qrBinding = ItemShopCarouselBinding(view as ConstraintLayout, ivFirst, ivSecond, parentLayout, shimmer)
                        return ShopCarouselViewHolder(
                            this,
                            qrBinding
                        )
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns missingId into a
        // readable resource name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

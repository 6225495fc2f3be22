/*
 * Binds IntroEntity items to cards showing an image and a title, inside a delegate-based list
 * adapter. The image loader is taken from the Hilt application entry point when the adapter is
 * built. createViewHolder inflates and checks the card layout, and bindViewHolder fills it. Each
 * card click goes through ItemClickListener kind 0 to onItemClick, with the item and the card
 * view.
 */
package app.introlist

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import app.image.ImageLoader
import app.ui.binding.CardBinding
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.core.data.source.entity.config.IntroEntity
import com.google.android.material.card.MaterialCardView
import java.util.ArrayList
import androidx.viewbinding.ViewBindings

class IntroAdapter(
    context: Context,
    val onItemClick: ViewCallbackAdapter
) : DelegateAdapterDelegate<IntroEntity, RecyclerView.ViewHolder>(IntroEntity::class.java) {

    private val imageLoader: ImageLoader

    init {
        // fromApplication resolves the component through the context's application, and the passed
        // context itself is not kept by the adapter.
        val component = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        this.imageLoader = component.imageLoader
    }

    override fun bindViewHolder(
        item: IntroEntity,
        holder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val introEntity = item as IntroEntity
        val viewHolder = holder as IntroViewHolder

        val iconImage = viewHolder.binding.iconImage
        val adapter = viewHolder.adapter

        // Loads the image URL into the icon while a shimmer shows on the card; no separate shimmer
        // layout is passed.
        adapter.imageLoader.loadWithShimmer(
            imageView = iconImage,
            url = introEntity.image,
            container = viewHolder.binding.cardView,
            shimmerLayout = null
        )

        // The image URL doubles as the card's transition name, so two items with the same image
        // get the same name.
        viewHolder.binding.cardView.transitionName = introEntity.image

        viewHolder.binding.titleText.text = introEntity.title

        // A new listener is set on every bind, replacing the one left from the holder's previous
        // item.
        viewHolder.binding.cardView.setOnClickListener(
            ItemClickListener(
                adapter,
                introEntity,
                viewHolder,
                0 // kind
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = kotlin.collections.AppHelpers.inflateItem(
            parent,
            "parent",
            2131558748,
            parent,
            false
        )
        // Looks up each child view, reporting the id of the first one that is missing.
        var missingId = 2131362379
        val cardView = ViewBindings.findChildViewById(view, 2131362379) as MaterialCardView?
        if (cardView != null) {
            missingId = 2131363180
            val iconImage = ViewBindings.findChildViewById(view, 2131363180) as ImageView?
            if (iconImage != null) {
                missingId = 2131364329
                val titleText = ViewBindings.findChildViewById(view, 2131364329) as TextView?
                if (titleText != null) {
                    val binding = CardBinding(view as ConstraintLayout, cardView, iconImage, titleText)
                    return IntroViewHolder(this, binding)
                }
            }
        }
        // Reached when any of the three views is absent; the message names the first id that
        // failed.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

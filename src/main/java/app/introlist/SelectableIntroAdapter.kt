/*
 * Binds IntroEntity items to stroked cards, drawing items flagged selected with the primary stroke
 * and recording their position in selectedPosition. Binding sets the stroke colour and enabled
 * state from the item, loads the image, and attaches a debounced IntroSelectAction built with the
 * bind-time position. That action compares its position with selectedPosition before calling
 * onItemClick. createViewHolder inflates the card layout and fails fast if a required child view
 * is missing.
 */
package app.introlist

import androidx.core.content.ContextCompat
import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import app.image.ImageLoader
import app.navigation.args.ItemClickHandler
import app.ui.binding.CardBinding
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.IntroEntity
import com.google.android.material.card.MaterialCardView
import app.helpers.setDebouncedClickListener
import java.util.ArrayList
import androidx.viewbinding.ViewBindings

class SelectableIntroAdapter(
    context: Context,
    val onItemClick: ItemClickHandler
) : DelegateAdapterDelegate<IntroEntity, RecyclerView.ViewHolder>(IntroEntity::class.java) {

    private val simpleName: String?
    var selectedPosition: Int = -1
    private val imageLoader: ImageLoader

    init {
        this.simpleName =
            SelectableIntroAdapter::class.simpleName
        val component = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        // The loader is resolved once per adapter from the application's Hilt entry point.
        this.imageLoader = component.imageLoader
    }

    override fun bindViewHolder(
        item: IntroEntity,
        holder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val introEntity = item as IntroEntity

        val viewHolder = holder as SelectableIntroViewHolder
        val adapter = viewHolder.adapter

        val binding = viewHolder.binding

        // selected is nullable and only true counts. A selected item records its position, so when
        // item 2 is bound as selected, later taps on position 2 are ignored by IntroSelectAction.
        if (introEntity.selected == true) {
            adapter.selectedPosition = position
            binding.cardView.setStrokeColor(ContextCompat.getColor(binding.rootView.context, R.color.primary))
        } else {
            // The gray stroke is set explicitly so that a recycled card does not keep the primary
            // colour.
            binding.cardView.setStrokeColor(ContextCompat.getColor(binding.rootView.context, R.color.gray))
        }

        // Unclickable cards are disabled, and clickable ones are re-enabled, so a recycled holder
        // does not keep a previous item's state.
        if (introEntity.clickable != true) {
            binding.cardView.isClickable = false
            binding.cardView.isEnabled = false
        } else {
            binding.cardView.isClickable = true
            binding.cardView.isEnabled = true
        }

        val iconImageView = binding.iconImage

        // Arguments are positional: the icon view, the image URL, the card as the shimmer
        // container, and no shimmer layout.
        adapter.imageLoader.loadWithShimmer(
            iconImageView,
            introEntity.image,
            binding.cardView,
            null
        )

        binding.titleText.text = introEntity.title

        // The debounced listener replaces any earlier one. The position it captures comes from
        // this bind and goes stale if items move without a rebind.
        binding.cardView.setDebouncedClickListener(
            IntroSelectAction(position, adapter, introEntity, viewHolder)
        )
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = kotlin.collections.AppHelpers.inflateItem(parent, "parent", 2131558749, parent, false)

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
                    val b = CardBinding(view as ConstraintLayout, cardView, iconImage, titleText)
                    return SelectableIntroViewHolder(this, b)
                }
            }
        }
        // Throws if the card, icon or title is missing from the inflated layout, naming the first
        // missing id.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Binds one service code tile inside a nested grid, in one of two layouts. Items with service
 * groups show up to nine group icons with a shared title, and items without groups show a single
 * image, title and optional badge. All view work runs in a coroutine on the main dispatcher, and
 * clicks in both layouts hand the model and item view to the same callback. createViewHolder must
 * have built the holder, since binding casts it to ServiceCodeViewHolder.
 */
package app.services.ui

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.GridLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.bill2.FunctionReferenceAdapter
import com.bumptech.glide.Glide
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import com.google.android.material.card.MaterialCardView
import app.ui.delegates.DelegateAdapterDelegate
import app.di.AppComponent
import app.helpers.makeGone
import app.helpers.makeVisible
import images.AppComponent as ImageAppComponent
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors
import com.telnorio.ewano.databinding.ItemServiceCodeBinding

/**
 * Delegate for ServiceCodeEntity items; onItemClick receives the clicked model and its item view.
 */
class ServiceCodeDelegate(

    val context: Context,
    val onItemClick: FunctionReferenceAdapter
) : DelegateAdapterDelegate<ServiceCodeEntity, RecyclerView.ViewHolder>(
    ServiceCodeEntity::class.java
) {
    /**
     * Shared by every bind through this delegate, so it holds the URL of the last single-layout
     * item bound, not any one tile's URL.
     */
    var currentImageUrl: String = ""
    /**
     * Reached through a Hilt entry point on the application, so it is resolved once per delegate
     * instance rather than injected.
     */
    val imageLoader: ImageLoader =
        ((EntryPointAccessors.fromApplication(context, ImageAppComponent::class.java) as ImageAppComponent) as AppComponent).imageLoader()

    /**
     * Both layout branches set the visibility of both containers, so a recycled holder switching
     * between grouped and single items shows only the right one.
     */
    override fun bindViewHolder(
        model: ServiceCodeEntity,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {

        // The animation is loaded again for each bind and started on the whole item view.
        val animation = AnimationUtils.loadAnimation(context, 2130772020)
        // Main (not Main.immediate) dispatches the block, so binding happens after bindViewHolder
        // has returned.
        CoroutineScope(Dispatchers.Main).launch {
            viewHolder.itemView.startAnimation(animation)

            with((viewHolder as ServiceCodeViewHolder).binding) {

                // The grid is cleared before icons are added, otherwise a recycled holder would
                // keep the icons of its previous item.
                val serviceGroups = model.serviceGroups
                if (!serviceGroups.isNullOrEmpty()) {
                    (withoutGroupsContainer as ConstraintLayout).makeGone()
                    (byGroupsContainer as LinearLayout).makeVisible()

                    (groupsGrid as GridLayout).removeAllViews()

                    // Shows at most nine group icons
                    serviceGroups.take(9).forEach { serviceGroup ->

                        val state = serviceGroup.status?.ifEmpty { "ACTIVE" }
                        // An empty status counts as ACTIVE, but a null status stays null and picks
                        // the inactive image: "" uses activeImageUrl, null or "DISABLED" uses
                        // inactiveImageUrl.
                        val imageUrl =
                            if (state == "ACTIVE") "${serviceGroup.activeImageUrl}" else "${serviceGroup.inactiveImageUrl}"
                        // Each icon is inflated with the grid as parent for layout params but not
                        // attached, then added explicitly below.
                        val childView =
                            LayoutInflater.from((root as FrameLayout).context)
                                .inflate(2131558812, groupsGrid as GridLayout, false)
                        // Every inflated icon layout is expected to contain this image view.
                        val image = childView.findViewById<ImageView>(2131363837)!!
                        Glide.with(image.context)
                            .load(imageUrl).into(image)

                        (groupsGrid as GridLayout).addView(childView)

                    }
                    // In the grouped layout only the item's own title is shown; group titles are
                    // not displayed.
                    val title = model.title
                    (groupTitle as TextView).text = title
                    (groupTitle as TextView).isSelected = true

                    (root as FrameLayout).setOnClickListener {
                        // The listener is set on the root, so the whole tile is clickable.
                        onItemClick.invoke(model, viewHolder.itemView)
                    }
                } else {
                    (withoutGroupsContainer as ConstraintLayout).makeVisible()
                    (byGroupsContainer as LinearLayout).makeGone()

                    // In this layout a status must be exactly "ACTIVE" to use the active image;
                    // unlike groups, an empty status here selects the inactive image.
                    val title = model.title
                    (singleTitle as TextView).text = title
                    (singleTitle as TextView).isSelected = true

                    currentImageUrl = if (model.status == "ACTIVE") "${model.activeImageUrl}" else {
                        "${model.inactiveImageUrl}"
                    }


                    // The image and its surrounding container are both passed to the loader.
                    imageLoader.loadWithShimmer(
                        image as ImageView,
                        currentImageUrl, rlImage as ConstraintLayout,
                        null
                    )

                    // The badge card is shown for items that have one and hidden otherwise, so a
                    // recycled tile does not keep the badge of an earlier item.
                    if (model.hasBadge) {
                        model.badge?.content
                        (badgeCard as MaterialCardView).visibility = View.VISIBLE
                        // The badge text comes from the badge object, not from hasBadge, which
                        // only decides visibility.
                        val content = model.badge?.content
                        with(badgeText as TextView) {
                            text = content

                        }
                        // The color string is parsed by Color.parseColor, which takes forms such
                        // as "#RRGGBB" or "#AARRGGBB".
                        val colorHex = model.badge?.color
                        (badgeCard as MaterialCardView).setCardBackgroundColor(Color.parseColor("$colorHex"))
                    } else {
                        (badgeCard as MaterialCardView).visibility = View.GONE
                    }

                    (root as FrameLayout).setOnClickListener {

                        // Same callback as the grouped layout, so callers tell the layouts apart
                        // only through the model.
                        onItemClick.invoke(model, viewHolder.itemView)


                    }
                }

            }

        }
    }

    /**
     * The binding is inflated without attaching to parent, leaving attachment to RecyclerView.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            ItemServiceCodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        // The holder keeps this delegate so code holding only the holder can reach it.
        return ServiceCodeViewHolder(this, binding)
    }

}

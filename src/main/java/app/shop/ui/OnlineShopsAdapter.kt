/*
 * Shows online shop entries as cards through a delegate-based RecyclerView adapter.
 * createViewHolder inflates the card and records the layout's own text colors, and bindViewHolder
 * fills in the title, description and image. It then styles the card by status: an exact "ACTIVE"
 * status gets full opacity, the recorded colors and a badge tinted from the model. Any other
 * status gets a faded image, fixed color resources and a fixed badge tint. Each bind also replaces
 * the card's click listener with one that carries the current model.
 */
package app.shop.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.core.data.source.entity.config.configuration.OnlineShopsEntity
import app.dispatch.ActionClickListener
import androidx.core.graphics.BlendModeColorFilterCompat
import dagger.hilt.android.EntryPointAccessors
import androidx.core.graphics.BlendModeCompat
import app.di.AppComponent
import com.telnorio.ewano.databinding.ItemShopCardBinding
import app.ui.delegates.DelegateAdapterDelegate
import androidx.core.content.ContextCompat

class OnlineShopsAdapter(
    val context: Context,
    val onShopClick: (Any?) -> Unit
) : DelegateAdapterDelegate<OnlineShopsEntity, OnlineShopViewHolder>(OnlineShopsEntity::class.java) {

    /**
     * The loader is fetched once per adapter from the application-level Hilt entry point
     * AppComponent, so context must lead to an application that Hilt has set up.
     */
    val imageLoader = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        .getImageLoader()

    /**
     * These are written in createViewHolder and read in bindViewHolder. A holder is created before
     * it can be bound, so these lateinit fields are filled before first use. Each new holder
     * overwrites them with colors from the same layout.
     */
    private lateinit var nameColors: ColorStateList
    private lateinit var descriptionColors: ColorStateList
    private lateinit var badgeContentColors: ColorStateList

    override fun bindViewHolder(
        model: OnlineShopsEntity,
        viewHolder: OnlineShopViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) = with(viewHolder.binding) {

        // Only the exact string "ACTIVE" counts. A null, lowercase or other status takes the
        // dimmed branch.
        val isActive = model.status == "ACTIVE"


        shopName.text = model.title
        shopDescription.text = model.description

        // The last argument is null here, while ShopCarouselAdapter passes its shimmer layout in
        // that position.
        imageLoader.loadWithShimmer(
            secondImage,
            model.imageUrl,
            contentLayout,
            null
        )


        // Both branches set the image alpha, every text color and the badge visibility, because a
        // recycled card still carries the styling of the shop it showed before.
        if (isActive) {
            secondImage.imageAlpha = 255
            shopName.setTextColor(nameColors)
            shopDescription.setTextColor(descriptionColors)
            badgeContent.setTextColor(badgeContentColors)

            // The badge appears only when its content is non-empty. A null badge or null content
            // hides it.
            if (!model.badge?.content.isNullOrEmpty()) {
                badge.visibility = View.VISIBLE
                badgeContent.text = model.badge?.content

                // With no color the filter is cleared, so a recycled icon loses an earlier tint.
                // Otherwise the string must be one Color.parseColor accepts, such as #RRGGBB or
                // #AARRGGBB, or that call throws IllegalArgumentException.
                if (model.badge?.color.isNullOrEmpty()) {
                    badgeIcon.clearColorFilter()
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // SRC_ATOP paints the color only over the icon's opaque pixels, so the icon
                    // keeps its shape.
                    badgeIcon.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            Color.parseColor(model.badge?.color ?: ""),
                            BlendModeCompat.SRC_ATOP
                        )
                    )
                } else {
                    badgeIcon.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            Color.parseColor(model.badge?.color ?: ""),
                            BlendModeCompat.SRC_ATOP
                        )
                    )
                }
            } else {
                badge.visibility = View.GONE
            }

        } else {
            // Dimmed text colors are set here; the active branch restores the layout's colors.
            secondImage.imageAlpha = 45
            // In this state the name and the description share one fixed color resource.
            val textColor = ContextCompat.getColor(
                context,
                2131099807
            )
            shopName.setTextColor(textColor)
            shopDescription.setTextColor(
                ContextCompat.getColor(context, 2131099807)
            )

            // The badge text takes a second fixed color resource.
            badgeContent.setTextColor(
                ContextCompat.getColor(context, 2131099803)
            )

            // Content decides visibility as in the active branch, but the icon tint ignores
            // model.badge.color and always uses a fixed color resource.
            if (!model.badge?.content.isNullOrEmpty()) {
                badge.visibility = View.VISIBLE
                badgeContent.text = model.badge?.content

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    badgeIcon.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(context, 2131099793),
                            BlendModeCompat.SRC_ATOP
                        )
                    )
                } else {
                    badgeIcon.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            ContextCompat.getColor(context, 2131099793),
                            BlendModeCompat.SRC_ATOP
                        )
                    )
                }
            } else {
                badge.visibility = View.GONE
            }

        }

        // A new listener is attached on every bind, so a click reports this model rather than one
        // the card showed earlier. The listener receives 21, the adapter and the model.
        card.setOnClickListener(
            ActionClickListener(
                21,
                viewHolder.adapter,
                model
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): OnlineShopViewHolder {
        val binding = ItemShopCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // These are read right after inflation, before any bind changes them, so they hold the
        // layout's own ColorStateLists that active cards are restored to.
        nameColors = binding.shopName.textColors
        descriptionColors = binding.shopDescription.textColors
        badgeContentColors = binding.badgeContent.textColors

        return OnlineShopViewHolder(
            binding = binding,
            adapter = this
        )
    }
}

/*
 * Shows shop entries as status-styled cards, like OnlineShopsAdapter but with nullable saved
 * colors and a color parser that returns null instead of throwing. The first view holder created
 * records the layout's own text colors once. bindViewHolder restores those colors on "ACTIVE"
 * cards and tints the badge icon only when the badge color parses. On other cards it fades the
 * image and switches to fixed color resources. The badge is shown whenever a badge object exists,
 * whatever its content, and each bind installs a fresh click listener carrying the current model.
 */
package app.shop.ui

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.core.data.source.entity.config.configuration.ShopsEntity
import app.dispatch.ActionClickListener
import androidx.core.graphics.BlendModeColorFilterCompat
import dagger.hilt.android.EntryPointAccessors
import androidx.core.graphics.BlendModeCompat
import app.di.AppComponent
import com.telnorio.ewano.databinding.ItemShopCardBinding
import app.ui.delegates.DelegateAdapterDelegate
import androidx.core.content.ContextCompat

class ShopsAdapter(
    val context: Context,
    val onShopClick: (Any?) -> Unit
) : DelegateAdapterDelegate<ShopsEntity, ShopViewHolder>(ShopsEntity::class.java) {

    val imageLoader = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        .getImageLoader()

    /**
     * These stay null until the first createViewHolder call, and only the first inflated card's
     * colors are kept. While they are null, an active bind leaves the text colors as they are.
     */
    private var defaultNameColors: ColorStateList? = null
    private var defaultDescriptionColors: ColorStateList? = null
    private var defaultBadgeContentColors: ColorStateList? = null

    /**
     * Returns null for a null input and for any string Color.parseColor rejects, such as "#12" or
     * "blue-ish", instead of letting the IllegalArgumentException escape.
     */
    private fun parseColorOrNull(color: String?): Int? = try {
        color?.let { Color.parseColor(it) }
    } catch (e: IllegalArgumentException) {
        null
    }

    override fun bindViewHolder(
        model: ShopsEntity,
        viewHolder: ShopViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) = with(viewHolder.binding) {

        // Exact match only, so any other status, null included, takes the dimmed branch.
        val isActive = model.status == "ACTIVE"

        shopName.text = model.title
        shopDescription.text = model.description

        // As in the online adapter, no shimmer view is passed as the last argument.
        imageLoader.loadWithShimmer(
            secondImage,
            model.imageUrl,
            contentLayout,
            null
        )


        // Every branch resets the alpha, the text colors and the badge state, because a recycled
        // card keeps the previous shop's styling.
        if (isActive) {
            secondImage.imageAlpha = 255
            // Restores the saved layout colors after a dimmed bind. A null field leaves the
            // current color in place.
            defaultNameColors?.let { shopName.setTextColor(it) }
            defaultDescriptionColors?.let { shopDescription.setTextColor(it) }
            defaultBadgeContentColors?.let { badgeContent.setTextColor(it) }

            // Any non-null badge is shown, even with null or empty content. Null content becomes
            // empty text, since TextView.setText treats null as empty.
            if (model.badge != null) {
                badge.visibility = View.VISIBLE
                badgeContent.text = model.badge?.content

                // For example, "#FF0000" yields a color int, while "red?" yields null.
                val badgeColor = parseColorOrNull(model.badge?.color)
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // A badge with a null or malformed color gets no tint.
                    badgeIcon.setColorFilter(
                        badgeColor?.let {
                            // SRC_ATOP paints the color only over the icon's opaque pixels.
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                it,
                                BlendModeCompat.SRC_ATOP
                            )
                        }
                    )
                } else {
                    // A null filter here also removes a tint left on a recycled icon by an earlier
                    // shop.
                    badgeIcon.setColorFilter(
                        badgeColor?.let {
                            BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                                it,
                                BlendModeCompat.SRC_ATOP
                            )
                        }
                    )
                }
            } else {
                badge.visibility = View.GONE
            }

        } else {
            // Dimmed text colors are set here; the active branch restores the layout defaults.
            secondImage.imageAlpha = 45

            // Both texts share one fixed color resource in this state, a different one from the
            // online adapter's.
            shopName.setTextColor(
                ContextCompat.getColor(context, 2131100410)
            )
            shopDescription.setTextColor(
                ContextCompat.getColor(context, 2131100410)
            )

            // The badge text uses its own fixed color resource.
            badgeContent.setTextColor(
                ContextCompat.getColor(context, 2131099688)
            )

            // Same visibility rule as the active branch, but the tint always comes from a fixed
            // color resource and model.badge.color is ignored.
            if (model.badge != null) {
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

        // A fresh listener is set on every bind, so a click reports this model. It receives 22,
        // where OnlineShopsAdapter passes 21, along with the adapter and the model.
        card.setOnClickListener(
            ActionClickListener(
                22,
                viewHolder.adapter,
                model
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): ShopViewHolder {
        val binding = ItemShopCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )
        // The guard lets only the first inflated card set the defaults. Later calls keep them,
        // since every card comes from the same layout.
        if (defaultNameColors == null) {
            defaultNameColors = binding.shopName.textColors
            defaultDescriptionColors = binding.shopDescription.textColors
            defaultBadgeContentColors = binding.badgeContent.textColors
        }

        return ShopViewHolder(
            binding = binding,
            adapter = this
        )
    }
}

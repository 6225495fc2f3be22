package app.shop.ui

import android.content.Context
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
import com.telnorio.ewano.databinding.ItemShopCardBinding as ProductCardBinding
import app.ui.delegates.DelegateAdapterDelegate
import androidx.core.content.ContextCompat

/**
 * Binds a ShopsEntity to a product card; only the exact status "ACTIVE" counts as active.
 */
class ShopsAdapter(
    val context: Context,
    val onShopClick: (Any?) -> Unit
) : DelegateAdapterDelegate<ShopsEntity, ShopViewHolder>(ShopsEntity::class.java) {

    val imageLoader = EntryPointAccessors.fromApplication(context, AppComponent::class.java)
        .getImageLoader()

    override fun bindViewHolder(
        model: ShopsEntity,
        viewHolder: ShopViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) = with(viewHolder.binding) {

        val isActive = model.status == "ACTIVE"

        shopName.text = model.title
        shopDescription.text = model.description

        imageLoader.loadWithShimmer(
            secondImage,
            model.imageUrl,
            contentLayout,
            null
        )


        if (isActive) {
            secondImage.imageAlpha = 255

            // Unlike OnlineShopsAdapter, the badge shows whenever the badge object exists, even
            // when its content is null or empty.
            if (model.badge != null) {
                badge.visibility = View.VISIBLE
                badgeContent.text = model.badge?.content

                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // A badge with a null color falls back to "", which parseColor rejects, so an
                    // active badge must carry a valid color.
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
            // Text colors are set only in this branch, so a holder recycled from an inactive item
            // keeps the dimmed colors when it is rebound active.
            secondImage.imageAlpha = 45

            shopName.setTextColor(
                ContextCompat.getColor(context, 2131100410)
            )
            shopDescription.setTextColor(
                ContextCompat.getColor(context, 2131100410)
            )

            badgeContent.setTextColor(
                ContextCompat.getColor(context, 2131099688)
            )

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

        // Code 22 tells this click apart from OnlineShopsAdapter's code 21 for the same listener
        // type.
        card.setOnClickListener(
            ActionClickListener(
                22,
                viewHolder.adapter,
                model
            )
        )
    }

    override fun createViewHolder(parent: ViewGroup): ShopViewHolder {
        val binding = ProductCardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        )

        return ShopViewHolder(
            binding = binding,
            adapter = this
        )
    }
}

/*
 * View holder for a banner card whose layout root must be a MaterialCardView, or construction
 * fails on the cast; it keeps fixed size constants and a helper that converts them by screen
 * density.
 */
package shop.home

import android.content.res.Resources
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.navigation.actions.ShopHostCallbacks
import com.telnorio.ewano.databinding.CardBannerItemBinding
import com.google.android.material.card.MaterialCardView

class BannerViewHolder(
    binding: CardBannerItemBinding,
    onBannerClicked: ShopHostCallbacks,
    imageUtil: ImageLoader
) : RecyclerView.ViewHolder(binding.root as MaterialCardView) {

    val binding: CardBannerItemBinding = binding
    val imageUtil: ImageLoader = imageUtil
    val bannerWidth:Int = 120
    val bannerHeight:Int = 180
    val cornerRadius:Int = 8
    val thumbHeight:Int = 140

    companion object {
        /**
         * Scales by the system display density and rounds to the nearest integer, e.g. 8 at
         * density 2.5 gives 20.
         */
        fun dpToPx(i: Int): Int = Math.round(i * Resources.getSystem().displayMetrics.density)
    }
}

package shop.home

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ActionClickListener
import app.ui.adapter.MultiItemAdapter
import com.telnorio.ewano.R
import com.google.android.material.card.MaterialCardView
import com.bumptech.glide.request.RequestOptions

/**
 * Whole item view is the click target; clicks go to the adapter under action 10.
 */
class ImageCardViewHolder(
    val onImageCardClicked: MultiItemAdapter,
    view: View
) : RecyclerView.ViewHolder(view) {

    /**
     * Both views must exist in the inflated layout, or these lookups throw.
     */
    val icon: ImageView = view.findViewById<ImageView>(R.id.item_image_card)!!
    val card: MaterialCardView = view.findViewById<MaterialCardView>(R.id.card_item_image_card)!!

    /** The banner image's request options: the defaults. */
    val imageOptions = RequestOptions()

    init {
        view.setOnClickListener(ActionClickListener(10, this, onImageCardClicked))
    }
}

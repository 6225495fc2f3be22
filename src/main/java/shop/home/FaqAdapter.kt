/*
 * Adapter for FAQ rows in which each ShopItem.FaqItem's expanded flag decides, on every bind,
 * whether the answer and cover image show and which way the arrow points. Holders get only the
 * image loader; the toggle callback is attached to the header during each bind.
 */
package shop.home

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import cylavan.nav.UiActionLambda
import app.dispatch.ActionClickListener
import app.image.ImageLoader
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopItem

class FaqAdapter(
    onToggle: UiActionLambda,
    imageUtil: ImageLoader
) : ListAdapter<Any, FaqViewHolder>(FaqDiffCallback()) {

    private val onToggle:UiActionLambda = onToggle
    private val imageUtil:ImageLoader = imageUtil

    override fun onBindViewHolder(holder: FaqViewHolder, position: Int) {
        val viewHolder:FaqViewHolder = holder
        // itemCount is read at bind time, so only the row bound at the last position hides its
        // bottom border.
        val isLast:Boolean = position == itemCount - 1
        val item:ShopItem.FaqItem = getItem(position) as ShopItem.FaqItem

        viewHolder.question.text = item.question
        viewHolder.answer.text = item.answer
        viewHolder.border.visibility = if (isLast) View.GONE else View.VISIBLE
        // Visibility is set in both states because a recycled holder keeps whatever the previous
        // item left.
        viewHolder.answer.visibility = if (item.expanded) View.VISIBLE else View.GONE
        val rotationDegrees = if (item.expanded) 180.0f else 0.0f
        viewHolder.arrowIcon.rotation = rotationDegrees

        val coverImage = viewHolder.ivCover
        // The cover shows only for an expanded item with a non-empty image URL; a null URL counts
        // as empty.
        coverImage.visibility = if (item.imageUrl.isNullOrEmpty() || !item.expanded) View.GONE else View.VISIBLE
        if (coverImage.visibility == View.VISIBLE) {
            viewHolder.imageUtil.loadTransformed(coverImage, item.imageUrl)
        } else {
            // Clearing the drawable leaves a recycled holder with no earlier item's image.
            coverImage.setImageDrawable(null)
        }

        // The header, not the whole row, is the toggle target.
        viewHolder.header.setOnClickListener(ActionClickListener(12, viewHolder, onToggle))
    }


    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): FaqViewHolder {
        val itemView = kotlin.collections.AppHelpers.inflateItem(parent, "parent", R.layout.faq_item, parent, false)
        return FaqViewHolder(itemView!!, imageUtil)
    }
}

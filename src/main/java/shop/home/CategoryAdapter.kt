/*
 * Adapter that shows CategoryEntity items as icon-and-title rows, diffed with kind 0 of
 * CategoryDiffCallback; each holder it creates gets the adapter's image loader and click callback.
 */
package shop.home

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.dispatch.ActionClickListener
import app.image.ImageLoader
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.CategoryEntity

class CategoryAdapter(
    imageUtil: ImageLoader,
    onCategoryClicked: Function2<*, *, *>
) : ListAdapter<Any, CategoryViewHolder>(CategoryDiffCallback(0)) {

    val imageUtil:ImageLoader = imageUtil
    val onCategoryClicked:Function2<*, *, *> = onCategoryClicked

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val viewHolder = holder
        // Every list item must be a CategoryEntity, or this cast throws.
        val entity = getItem(position) as CategoryEntity

        viewHolder.title.text = entity.title
        // If the layout ellipsizes the title as a marquee, it scrolls only while selected, which
        // this sets on every bind.
        viewHolder.title.setSelected(true)

        // Only the icon takes clicks; the listener is rebuilt on each bind with the holder and the
        // bound entity, so a recycled holder never keeps an older entity.
        viewHolder.ivIcon.setOnClickListener(ActionClickListener(11, viewHolder, entity))

        viewHolder.imageUtil.loadIconDefault(viewHolder.ivIcon,entity.iconUrl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder {
        val view = kotlin.collections.AppHelpers.inflateItem(parent, "parent", R.layout.category_item, parent, false)
        // The non-null assertion throws if the inflate helper returns null.
        return CategoryViewHolder(view!!, imageUtil, onCategoryClicked)
    }
}

/*
 * Shows a fixed list of shop tags, one row per tag. Each row is inflated from the tag layout with
 * the adapter's own context. Binding fills in the title and hides the icon.
 */
package app.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.new_shop.ShopTagUi

/**
 * The tags of one shop row, one item_shop_ui_element_tag view each; like the shop list's own tag
 * rows they show the title only.
 */
class ShopTagAdapter(
    private val context: Context,
    private val tags: List<ShopTagUi>,
) : RecyclerView.Adapter<ShopTagAdapter.TagViewHolder>() {

    class TagViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * requireViewById throws if the inflated row has no view with this id, so a layout missing
         * it fails when the holder is built, not later when a row is bound.
         */
        val title: TextView = view.requireViewById(R.id.tag_title)
        val icon: ImageView = view.requireViewById(R.id.tag_icon)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagViewHolder =
        TagViewHolder(LayoutInflater.from(context).inflate(R.layout.item_shop_ui_element_tag, parent, false))

    override fun onBindViewHolder(holder: TagViewHolder, position: Int) {
        holder.title.text = tags[position].title
        // GONE rather than INVISIBLE, so the icon takes up no space in the row.
        holder.icon.visibility = View.GONE
    }

    override fun getItemCount(): Int = tags.size
}

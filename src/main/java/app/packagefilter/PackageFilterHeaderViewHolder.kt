package app.packagefilter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GreenTickBinding

/**
 *تعریف ویوهولدر از روی فایل ویو بایندینگ مربوطه
 */
class PackageFilterHeaderViewHolder(
    val adapter: PackageAdapter,
    val binding: GreenTickBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

}

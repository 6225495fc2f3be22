package app.packagefilter

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemPackageFilterChipBinding

/**
 *تعریف ویوهولدر از روی فایل ویو بایندینگ مربوطه
 */
class PackageFilterViewHolder(val adapter: PackageFilterAdapter, val binding: ItemPackageFilterChipBinding) :
    RecyclerView.ViewHolder(binding.root) {

}

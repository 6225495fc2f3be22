package app.packagefilter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.work.CharityAmountItemBinding

/**
 *تعریف ویوهولدر از روی فایل ویو بایندینگ مربوطه
 */
class PackageFilterViewHolder(val adapter: PackageFilterAdapter, val binding: CharityAmountItemBinding) :
    RecyclerView.ViewHolder(binding.a as ConstraintLayout) {

}

/*
 * Holds a category row's tick binding together with the adapter that bound it.
 */
package app.packagefilter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GreenTickBinding

class CategoryViewHolder(val adapter: PackageAdapter, val binding: GreenTickBinding) :
    RecyclerView.ViewHolder(binding.root) {

}

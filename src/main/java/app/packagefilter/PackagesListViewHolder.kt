/*
 * Keeps a package card's binding and the delegate that created it, for click handling.
 */
package app.packagefilter

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemPackageListBinding

class PackagesListViewHolder(
    val adapter: PackagesListDelegate,
    val binding: ItemPackageListBinding
) : RecyclerView.ViewHolder(binding.root) {

}

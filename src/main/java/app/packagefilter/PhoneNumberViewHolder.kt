package app.packagefilter

import androidx.recyclerview.widget.RecyclerView
import app.work.CharityProvincesBinding

/**
 * Holds its adapter so click handling can reach the adapter's selection state.
 */
class PhoneNumberViewHolder(val adapter: PackageHistoryAdapter, val binding: CharityProvincesBinding) :
    RecyclerView.ViewHolder(binding.root) {

}

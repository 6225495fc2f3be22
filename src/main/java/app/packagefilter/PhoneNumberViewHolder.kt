/*
 * Pairs a phone-number row binding with the history delegate whose selection its clicks read.
 */
package app.packagefilter

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemPhoneNumberBinding

class PhoneNumberViewHolder(val adapter: PackageHistoryAdapter, val binding: ItemPhoneNumberBinding) :
    RecyclerView.ViewHolder(binding.root) {

}

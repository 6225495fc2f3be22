/*
 * RecyclerView holder that keeps an inflated ItemOtherSectionBinding together with an
 * OtherItemAdapterDelegate.
 */
package app.ui.list

import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.telnorio.ewano.databinding.ItemOtherSectionBinding

class ConstraintViewHolder(val adapter: OtherItemAdapterDelegate, val binding: ItemOtherSectionBinding) : ViewHolder(binding.root)

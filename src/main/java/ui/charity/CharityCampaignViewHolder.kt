/*
 * Pairs a campaign row binding with the adapter whose date and callback it reads.
 */
package ui.charity

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.CharityItemBinding

class CharityCampaignViewHolder(val adapter: CharityCampaignAdapter, val binding: CharityItemBinding) : RecyclerView.ViewHolder(binding.root)

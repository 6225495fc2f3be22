/*
 * Holds one credit detail row's binding and the CreditDetailDelegate whose itemClick its root
 * click calls.
 */
package ui.credit

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemCreditDetailBinding

class CreditDetailViewHolder(val adapter: CreditDetailDelegate, val binding: ItemCreditDetailBinding) :
    RecyclerView.ViewHolder(binding.root)

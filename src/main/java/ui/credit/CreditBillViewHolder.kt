/*
 * Holds one credit bill row's view binding together with the CreditBillDelegate whose itemSelect
 * its clicks call.
 */
package ui.credit

import com.telnorio.ewano.databinding.ItemCreditBillBinding
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.card.MaterialCardView

class CreditBillViewHolder(val adapter: CreditBillDelegate, val binding: ItemCreditBillBinding) :
    RecyclerView.ViewHolder(binding.root)

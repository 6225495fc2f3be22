/*
 * Holds one charge amount row's binding plus its owning ChargeAmountAdapter, which bind uses for
 * selection state.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemChargeAmountBinding

class ChargeAmountViewHolder constructor(
    val adapter: ChargeAmountAdapter,
    val binding: ItemChargeAmountBinding
) : RecyclerView.ViewHolder(binding.root)

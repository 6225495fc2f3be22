package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemChargeOperatorBinding

/**
 * Holder for one operator logo.
 */
class ChargeOperatorViewHolder constructor(
    val adapter: ChargeOperatorAdapter,
    val binding: ItemChargeOperatorBinding,
) : RecyclerView.ViewHolder(binding.root)

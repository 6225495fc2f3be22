package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemChargeAmountBinding
import com.telnorio.ewano.ui.view.GreenTickMaterialButtonView

/**
 * Holder for one amount button; keeps the adapter so binding can record the selection on it.
 */
class ChargeAmountViewHolder constructor(
    val adapter: ChargeAmountAdapter,
    val binding: ItemChargeAmountBinding
) : RecyclerView.ViewHolder(binding.root as GreenTickMaterialButtonView)

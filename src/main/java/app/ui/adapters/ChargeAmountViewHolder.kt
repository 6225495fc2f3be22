package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import app.work.ChargeAmountItemBinding
import com.telnorio.ewano.ui.view.GreenTickMaterialButtonView

/**
 * Holder for one amount button; keeps the adapter so binding can record the selection on it.
 */
class ChargeAmountViewHolder constructor(
    val adapter: ChargeAmountAdapter,
    val binding: ChargeAmountItemBinding
) : RecyclerView.ViewHolder(binding.root as GreenTickMaterialButtonView)

/*
 * Holds a charge type card's binding and its owning ChargeTypeAdapter, whose selected position
 * bind writes.
 */
package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemChargeTypeBinding
import com.telnorio.ewano.ui.view.GreenTickDoubleTextView

class ChargeTypeViewHolder constructor(
    val adapter: ChargeTypeAdapter,
    val binding: ItemChargeTypeBinding,
) : RecyclerView.ViewHolder(binding.root)

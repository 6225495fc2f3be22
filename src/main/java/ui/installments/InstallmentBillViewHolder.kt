/*
 * Keeps an inflated installment bill row binding, whose root becomes the item view, with its
 * adapter.
 */
package ui.installments

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemInstallmentBillBinding as FragmentBinding

class InstallmentBillViewHolder(
    val adapter: InstallmentBillAdapter,
    val binding: FragmentBinding
) : RecyclerView.ViewHolder(binding.root)

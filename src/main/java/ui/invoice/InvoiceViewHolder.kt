package ui.invoice

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemInvoiceBinding

/**
 * نگهدارنده ردیف فاکتور.
 */
class InvoiceViewHolder(
    val adapter: InvoiceAdapter,
    val binding: ItemInvoiceBinding
) : RecyclerView.ViewHolder(binding.root)

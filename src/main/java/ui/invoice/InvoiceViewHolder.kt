package ui.invoice

import androidx.recyclerview.widget.RecyclerView
import viewbinding.PosQrBinding

/**
 * نگهدارنده ردیف فاکتور.
 */
class InvoiceViewHolder(
    val adapter: InvoiceAdapter,
    val binding: PosQrBinding
) : RecyclerView.ViewHolder(binding.root)

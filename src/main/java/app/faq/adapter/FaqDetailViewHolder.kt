package app.faq.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ProductCardBinding

/**
 * The item view is binding.price, which must be a ConstraintLayout or construction throws
 * ClassCastException.
 */
class FaqDetailViewHolder(
val adapter: FaqDetailAdapter,
val binding: ProductCardBinding
) : RecyclerView.ViewHolder(binding.price as ConstraintLayout)

package app.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemPaymentTypeBinding

/**
 * The binding root must be a ConstraintLayout or construction throws ClassCastException.
 */
class ConstraintViewHolder(val binding: ItemPaymentTypeBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout)

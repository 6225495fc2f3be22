package app.ui.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemPaymentTypeBinding as BankCardItemBinding

/**
 * The binding root must be a ConstraintLayout or construction throws ClassCastException.
 */
class ConstraintViewHolder(val binding: BankCardItemBinding) :
    RecyclerView.ViewHolder(binding.root as ConstraintLayout)

/*
 * Holds an ItemPaymentTypeBinding and uses its root as the RecyclerView item view.
 */
package app.ui.adapter

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemPaymentTypeBinding

class ConstraintViewHolder(val binding: ItemPaymentTypeBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Holds a ConstraintBinding for a RecyclerView row, with its owning MultiTypeAdapter.
 */
package ui.installments

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter3.MultiTypeAdapter
import viewbinding.ConstraintBinding

class ConstraintBindingViewHolder(
    val owner: MultiTypeAdapter,
    val binding: ConstraintBinding
) : RecyclerView.ViewHolder(binding.root)

/*
 * Pairs a category row's tick-view binding with the delegate that creates and binds it.
 */
package ui.charity

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GreenTickBinding

class CategoryViewHolder(
    val delegate: DelegateAdapter,
    val binding: GreenTickBinding,
) : RecyclerView.ViewHolder(binding.root)

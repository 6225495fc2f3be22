/*
 * Keeps a LinearTextBinding and uses its root as the item view.
 */
package app.ui.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LinearTextBinding

class SimpleItemViewHolder(
    val binding: LinearTextBinding,
) : RecyclerView.ViewHolder(binding.root)

/*
 * Keeps a CharityProvincesBinding and uses its root as the item view.
 */
package app.ui.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.work.CharityProvincesBinding

class LinearLayoutViewHolder(
    val binding: CharityProvincesBinding,
) : RecyclerView.ViewHolder(binding.root)

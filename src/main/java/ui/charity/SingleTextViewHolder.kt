/*
 * Wraps a CharityProvincesBinding and uses its root as the row view.
 */
package ui.charity

import androidx.recyclerview.widget.RecyclerView
import app.work.CharityProvincesBinding

class SingleTextViewHolder(val binding: CharityProvincesBinding) :
    RecyclerView.ViewHolder(binding.root)

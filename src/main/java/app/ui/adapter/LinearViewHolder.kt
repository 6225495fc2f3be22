/*
 * Wraps a binding whose root must be a LinearLayout; any other root makes construction throw.
 */
package app.ui.adapter

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SoldaRoBindings

class LinearViewHolder(val binding: SoldaRoBindings.ViewModelLazy) :
    RecyclerView.ViewHolder(binding.root as LinearLayout)

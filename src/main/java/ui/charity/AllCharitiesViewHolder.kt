/*
 * Holds a row binding and the AllCharitiesAdapter whose callbacks the row invokes.
 */
package ui.charity

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.AllCharitiesItemBinding

class AllCharitiesViewHolder(val adapter: AllCharitiesAdapter, val binding: AllCharitiesItemBinding) :
    RecyclerView.ViewHolder(binding.root)

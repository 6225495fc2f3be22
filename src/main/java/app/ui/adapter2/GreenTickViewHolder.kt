/*
 * RecyclerView view holder rooted at an ItemThemeBinding's root view, keeping that binding and a
 * MultiTypeAdapter reference.
 */
package app.ui.adapter2

import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter3.MultiTypeAdapter
import com.telnorio.ewano.databinding.ItemThemeBinding

class GreenTickViewHolder(val listener: MultiTypeAdapter, val binding: ItemThemeBinding) :
    RecyclerView.ViewHolder(binding.root)

/*
 * Holder PlateListAdapter creates; onBindViewHolder reads its adapter callbacks and
 * PlateItemBinding views.
 */
package ui.platesign

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.PlateItemBinding

class PlateViewHolder(

    val adapter: PlateListAdapter,
    val binding: PlateItemBinding

) : RecyclerView.ViewHolder(binding.root)

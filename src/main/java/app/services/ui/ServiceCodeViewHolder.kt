package app.services.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemServiceCodeBinding

/**
 * Holds one service code tile.
 */
class ServiceCodeViewHolder(
    val delegate: ServiceCodeDelegate,
    val binding: ItemServiceCodeBinding
) : RecyclerView.ViewHolder(binding.root)

package app.ui.adapters

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ServiceHelperLayoutBinding

/**
 * Holder for one help section.
 */
class ServiceHelperViewHolder constructor(
    val adapter: ServiceHelperAdapter,
    val binding: ServiceHelperLayoutBinding,
) : RecyclerView.ViewHolder(binding.root)

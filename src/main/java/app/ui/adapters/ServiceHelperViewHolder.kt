package app.ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ServiceHelperLayoutBinding

/**
 * Holder for one help section; its root must be a ConstraintLayout or construction throws
 * ClassCastException.
 */
class ServiceHelperViewHolder constructor(
    val adapter: ServiceHelperAdapter,
    val binding: ServiceHelperLayoutBinding,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)

package app.ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.PosQrBinding

/**
 * Holder for one help section; its root must be a ConstraintLayout or construction throws
 * ClassCastException.
 */
class ServiceHelperViewHolder constructor(
    val adapter: ServiceHelperAdapter,
    val binding: PosQrBinding,
) : RecyclerView.ViewHolder(binding.root as ConstraintLayout)

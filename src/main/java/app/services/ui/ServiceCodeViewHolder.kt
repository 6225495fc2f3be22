package app.services.ui

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemServiceCodeBinding as ConstraintBinding

/**
 * Holds one service code tile; the binding's root must be a FrameLayout or the cast throws.
 */
class ServiceCodeViewHolder(
    val delegate: ServiceCodeDelegate,
    val binding: ConstraintBinding
) : RecyclerView.ViewHolder(binding.root as FrameLayout)

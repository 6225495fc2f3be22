package app.services.ui

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemBuySharjChartServicesBinding

/**
 * Its binding's root must be a FrameLayout, or construction throws.
 */
class GroupViewHolder(
    val delegate: ServiceCodeAdapter,
    val binding: ItemBuySharjChartServicesBinding
) : RecyclerView.ViewHolder(binding.root as FrameLayout)

/*
 * View holder pairing a group tile's binding with the ServiceCodeAdapter that created it.
 */
package app.services.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemBuySharjChartServicesBinding

class GroupViewHolder(
    val delegate: ServiceCodeAdapter,
    val binding: ItemBuySharjChartServicesBinding
) : RecyclerView.ViewHolder(binding.root)

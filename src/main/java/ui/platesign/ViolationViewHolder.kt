/*
 * Holder created by ViolationItemAdapter; binding exposes the violation row views and adapter its
 * callbacks.
 */
package ui.platesign

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemCarViolationBinding as FragmentBinding

class ViolationViewHolder(
    val adapter: ViolationItemAdapter,
    val binding: FragmentBinding
) : RecyclerView.ViewHolder(binding.root)

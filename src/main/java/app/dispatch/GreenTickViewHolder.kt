/*
 * Row holder whose item view is the binding's tickView, not its root.
 */
package app.dispatch

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemThemeBinding

class GreenTickViewHolder(
    val host: ItemAdapter,
    val binding: ItemThemeBinding
) : RecyclerView.ViewHolder(binding.tickView)

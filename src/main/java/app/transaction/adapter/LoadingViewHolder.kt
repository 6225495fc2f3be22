/*
 * Holds the footer row's binding and the adapter whose status and callback its binding reads.
 */
package app.transaction.adapter

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemLoadStateBinding

class LoadingViewHolder(
    val adapter: LoadStateAdapter,
    val binding: ItemLoadStateBinding
) : RecyclerView.ViewHolder(binding.root)

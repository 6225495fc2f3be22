/*
 * RecyclerView holder that keeps a single-text item binding and uses its root as the item view.
 */
package app.ui.adapter3

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemSingleTextBinding

class GreenTickSingleTextViewHolderTwo(
    val binding: ItemSingleTextBinding,
) : RecyclerView.ViewHolder(binding.root)

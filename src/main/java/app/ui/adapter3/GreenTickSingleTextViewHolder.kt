package app.ui.adapter3

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemSingleTextBinding
import com.telnorio.ewano.ui.view.GreenTickSingleTextView

class GreenTickSingleTextViewHolder(
    val binding: ItemSingleTextBinding,
) : RecyclerView.ViewHolder(binding.root as GreenTickSingleTextView)

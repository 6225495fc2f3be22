package app.ui.adapter3

import androidx.recyclerview.widget.RecyclerView
import app.work.CharityAmountItemBinding
import com.telnorio.ewano.ui.view.GreenTickSingleTextView

class GreenTickSingleTextViewHolderFour(
    val binding: CharityAmountItemBinding,
) : RecyclerView.ViewHolder(binding.root as GreenTickSingleTextView)

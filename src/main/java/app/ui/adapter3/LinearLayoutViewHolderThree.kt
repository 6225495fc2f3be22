package app.ui.adapter3

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressSectionBinding

class LinearLayoutViewHolderThree(
    val binding: AddressSectionBinding,
) : RecyclerView.ViewHolder(binding.root as LinearLayout)

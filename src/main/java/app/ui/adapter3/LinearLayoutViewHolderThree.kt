package app.ui.adapter3

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.CrItemCheckboxWithTitleLayoutBinding

class LinearLayoutViewHolderThree(
    val binding: CrItemCheckboxWithTitleLayoutBinding,
) : RecyclerView.ViewHolder(binding.root as LinearLayout)

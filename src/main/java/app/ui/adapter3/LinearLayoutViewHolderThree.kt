/*
 * Keeps a CrItemCheckboxWithTitleLayoutBinding for an adapter and uses its root as the item view.
 */
package app.ui.adapter3

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.CrItemCheckboxWithTitleLayoutBinding

class LinearLayoutViewHolderThree(
    val binding: CrItemCheckboxWithTitleLayoutBinding,
) : RecyclerView.ViewHolder(binding.root)

package app.ui.selection

import app.directdebit.contract.ContractSelectionCallback
import androidx.lifecycle.a0_2
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.telnorio.ewano.ui.view.GreenTickSingleTextView
import app.helpers.setDebouncedClickListener
import ui.charity.CharityListAdapter

/**
 * Row holder for expiry dates; a click reports only the payment date of the bound entity.
 */
class ExpiryDateViewHolder(
    adapter: CharityListAdapter,
    val binding: a0_2,
    val onClick: ContractSelectionCallback
) : RecyclerView.ViewHolder(binding.b as GreenTickSingleTextView) {

    var expiryDate: ExpiryDateEntity? = null

    init {
        (binding.b as GreenTickSingleTextView).setDebouncedClickListener {
            // Clicks before the first bind carry no entity and are ignored.
            expiryDate?.let {
                onClick.invoke(
                    it,
                    adapter.selectedPosition, bindingAdapterPosition
                )
            }
        }
    }

}

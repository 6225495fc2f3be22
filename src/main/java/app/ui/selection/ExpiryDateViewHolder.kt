/*
 * Holds one expiry-date row in a CharityListAdapter list. Its click listener is set once at
 * creation and reads expiryDate when a tap happens. It then passes that date, the adapter's
 * selectedPosition and the row's bindingAdapterPosition to the callback.
 */
package app.ui.selection

import app.directdebit.contract.ContractSelectionCallback
import androidx.lifecycle.TargetAndKind
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.core.data.source.entity.config.configuration.ExpiryDateEntity
import com.telnorio.ewano.ui.view.GreenTickSingleTextView
import app.helpers.setDebouncedClickListener
import ui.charity.CharityListAdapter

class ExpiryDateViewHolder(
    adapter: CharityListAdapter,
    val binding: TargetAndKind,
    val onClick: ContractSelectionCallback
) : RecyclerView.ViewHolder(binding.b as GreenTickSingleTextView) {

    /**
     * Null until something assigns it, and while it is null a tap on the row does nothing.
     */
    var expiryDate: ExpiryDateEntity? = null
    /** The bound date, the row position and the click callback, as the row click (CreditLambda 18) reads them. */
    val item get() = expiryDate
    fun currentPosition() = bindingAdapterPosition
    val onItemSelect get() = onClick

    init {
        (binding.b as GreenTickSingleTextView).setDebouncedClickListener {
            expiryDate?.let {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) if the row is no longer
                // bound to the adapter when it is tapped.
                onClick.invoke(
                    it,
                    adapter.selectedPosition, bindingAdapterPosition
                )
            }
        }
    }

}

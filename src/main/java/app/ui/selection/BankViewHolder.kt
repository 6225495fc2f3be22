package app.ui.selection

import app.directdebit.contract.ContractSelectionCallback
import androidx.lifecycle.TargetAndKind
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.ui.view.GreenTickImageTextView
import app.helpers.setDebouncedClickListener

/**
 * Row holder whose click reports the bound bank name together with the owning adapter to the
 * selection callback.
 */
class BankViewHolder(
    val adapter: BankListAdapter,
    val binding: TargetAndKind,
    val onClick: ContractSelectionCallback
) : RecyclerView.ViewHolder(binding.b as GreenTickImageTextView) {

    var bankName: String? = null
    /** The bound name, the row position and the click callback, as the row click (CreditLambda 17) reads them. */
    val item get() = bankName
    fun currentPosition() = bindingAdapterPosition
    val onItemSelect get() = onClick

    init {
        (binding.b as GreenTickImageTextView).setDebouncedClickListener {
            // A row that was never bound has no name, so the click is dropped instead of reporting
            // null.
            bankName?.let { onClick.invoke(it, adapter.selectedIndex, bindingAdapterPosition) }
        }
    }


}

/*
 * Holds the add-new-account button row in a CharityListAdapter list. A tap sends the fixed key
 * "selectAddNewAccount", the adapter's selectedPosition and this row's position through the shared
 * callback.
 */
package app.ui.selection

import app.directdebit.contract.ContractSelectionCallback
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.ui.view.GreenTickMaterialButtonView
import app.work.ChargeAmountItemBinding
import ui.charity.CharityListAdapter

class ButtonViewHolder(
    adapter: CharityListAdapter,
    val binding: ChargeAmountItemBinding,
    val onClick: ContractSelectionCallback
) : RecyclerView.ViewHolder(binding.root as GreenTickMaterialButtonView) {

    init {
        (binding.button as GreenTickMaterialButtonView).setOnClickListener {
            // selectedPosition is read when the tap happens, not when the holder is created.
            onClick.invoke("selectAddNewAccount", adapter.selectedPosition, bindingAdapterPosition)
        }
    }


}

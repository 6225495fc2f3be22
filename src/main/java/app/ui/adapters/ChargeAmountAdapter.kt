/*
 * Binds ChargeAmountEntity rows into GreenTickMaterialButtonView buttons for a delegate-based
 * RecyclerView list. Each bind applies the model's clickability, and for clickable models it
 * records the selected row's position on the adapter, sets the selection stroke and attaches an
 * ItemClickListener given the adapter, model and holder. Other models get the disabled style
 * instead. The button text is either the money-formatted amount or a fixed label.
 */
package app.ui.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.introlist.ItemClickListener
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.databinding.ItemChargeAmountBinding
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeAmountEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.ui.view.GreenTickMaterialButtonView

class ChargeAmountAdapter(
    itemClick: Function3<ChargeAmountEntity, Int, Int, Unit>,
) : DelegateAdapterDelegate<ChargeAmountEntity, ChargeAmountViewHolder>(
    ChargeAmountEntity::class.java
) {
    val itemClick: Function3<ChargeAmountEntity, Int, Int, Unit> =
        itemClick
    /**
     * Starts as NO_POSITION and is set during bind whenever a clickable model is marked selected.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    override fun bindViewHolder(
        model: ChargeAmountEntity,
        viewHolder: ChargeAmountViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val binding: ItemChargeAmountBinding = viewHolder.binding
        binding.content.isClickable = model.isClickable
        val button: GreenTickMaterialButtonView = binding.content
        if (model.isClickable) {
            if (model.isSelected) {
                // Written through the holder's adapter reference, which is this adapter, because
                // createViewHolder passes this.
                viewHolder.adapter.selectedPosition = position
            }
            button.setGrayBackgroundStroke(model.isSelected)
            button.setOnClickListener(ItemClickListener(viewHolder.adapter, model, viewHolder, 4))
        } else {
            button.setDisabledStyle()
        }
        // An amount of "-1" shows the fixed label and returns early, so getMoneyFormat is never
        // applied to it.
        if (model.amout == "-1") {
            button.setButtonText("مبلغ دلخواه")
            return
        }
        button.setButtonText(model.amout.getMoneyFormat())
    }

    override fun createViewHolder(parent: ViewGroup): ChargeAmountViewHolder {
        val binding: ItemChargeAmountBinding =
            ItemChargeAmountBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ChargeAmountViewHolder(this, binding)
    }
}

/*
 * Reacts to a sub-balance checkbox toggle. While the item is still clickable, it records the check
 * on the model, asks the adapter to recalculate and applies the enabled style. Otherwise, it
 * unchecks the box, reports the tap through onMoreClicked and applies the disabled style.
 */
package app.ui.adapter

import android.widget.CompoundButton
import com.telnorio.ewano.core.data.source.entity.payments.SubBalanceEntity

class SubBalanceCheckListener(
    val adapter: PaymentListAdapter,
    val model: SubBalanceEntity,
    val holder: SubBalanceViewHolder,
    val position: Int
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        buttonView: CompoundButton,
        isChecked: Boolean
    ) {
        if (model.isClickableAnyMore) {
            holder.binding.checkBox.isChecked = isChecked
            model.isSelected = isChecked
            adapter.onCalculating(
                position,
                model
            )
            holder.applyEnabledStyle()
        } else {
            // Detaching the listener keeps the forced uncheck from calling onCheckedChanged again.
            buttonView.setOnCheckedChangeListener(null)
            holder.binding.checkBox.isChecked = false
            buttonView.setOnCheckedChangeListener(this)
            adapter.onMoreClicked(
                position,
                model
            )
            holder.applyDisabledStyle()
        }

        // The selection list only keeps an item that was checked while still clickable.
        adapter.selected.apply {
            if (isChecked && model.isClickableAnyMore) {
                if (!contains(model)) add(model)
            } else {
                remove(model)
            }
        }
    }
}

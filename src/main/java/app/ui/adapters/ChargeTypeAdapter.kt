/*
 * Binds ChargeTypeEntity rows into GreenTickDoubleTextView cards showing a title and description.
 * For clickable models, bind records the selected position on the adapter, sets the selection
 * stroke and attaches an ItemClickListener given the adapter, model and bound position. Other
 * models are restyled by hand as disabled cards. Holders are built by inflating the card directly
 * and wrapping it in ItemChargeTypeBinding without child view lookups.
 */
package app.ui.adapters

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.core.content.ContextCompat
import app.packagefilter.ItemClickListener
import app.ui.delegates.DelegateAdapterDelegate
import android.view.LayoutInflater
import app.violation.CallbackDispatcher
import com.telnorio.ewano.databinding.ItemChargeTypeBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.topUp.ChargeTypeEntity
import com.telnorio.ewano.ui.view.GreenTickDoubleTextView

class ChargeTypeAdapter(
    itemClick: CallbackDispatcher,
) : DelegateAdapterDelegate<ChargeTypeEntity, ChargeTypeViewHolder>(ChargeTypeEntity::class.java) {
    val onItemClick: CallbackDispatcher
    /**
     * Starts as NO_POSITION and is set during bind whenever a clickable model is marked selected.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION
    /** The selected row, as the row click (ItemClickListener) names it. */
    var selectedIndex by ::selectedPosition
    override fun bindViewHolder(
        model: ChargeTypeEntity,
        viewHolder: ChargeTypeViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val isClickable: Boolean = model.isClickable
        val binding: ItemChargeTypeBinding = viewHolder.binding
        binding.content.setClickable(model.isClickable)
        val item: GreenTickDoubleTextView = binding.content
        if (model.isClickable) {
            if (model.isSelected) {
                viewHolder.adapter.selectedPosition = position
            }
            item.setGrayBackgroundStroke(model.isSelected)
            item.setOnClickListener(ItemClickListener(viewHolder.adapter, model, position, 6))
        } else {
            // Disabled look is applied piece by piece: the card stops taking clicks, gets the
            // divider stroke and gray background, hides its tick and grays both texts.
            item.binding.card.setClickable(false)
            item.binding.card.setStrokeColor(
                ContextCompat.getColor(item.context, R.color.divider)
            )
            item.binding.tickView.setVisibility(View.INVISIBLE)
            item.binding.titleText.setTextColor(
                ContextCompat.getColorStateList(item.context, R.color.bg_gray_black_text)
            )
            item.binding.descriptionText.setTextColor(
                ContextCompat.getColor(item.context, R.color.gray)
            )
            item.binding.card.setCardBackgroundColor(
                ContextCompat.getColor(item.context, R.color.bg_gray)
            )
        }
        val selectedPosition: Int = viewHolder.adapter.selectedPosition
        item
            .binding.titleText.setSelected(true)
        item.binding.descriptionText.setSelected(true)
        item.binding.titleText.setText(model.title)
        item.binding.descriptionText.setText(model.description)
    }

    override fun createViewHolder(parent: ViewGroup): ChargeTypeViewHolder {
        // The inflated root must be a GreenTickDoubleTextView, or the cast below throws
        // ClassCastException.
        val view: View? = LayoutInflater.from(parent.context).inflate(2131558717, parent, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        val itemView: GreenTickDoubleTextView = view as GreenTickDoubleTextView
        // The same view is passed as both the binding root and its content.
        val binding: ItemChargeTypeBinding = ItemChargeTypeBinding(itemView, itemView)
        return ChargeTypeViewHolder(this, binding)
    }

    init {
        this.onItemClick = itemClick
    }
}

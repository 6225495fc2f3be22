/*
 * Shows each CharityAmountModel as a GreenTickMaterialButtonView whose outline follows the model's
 * isSelected flag and whose label is the amount in money format. createViewHolder pairs the
 * inflated binding with this adapter in a CharityAmountViewHolder. On a tap, bindViewHolder's
 * ItemClickListener receives the adapter, the model, the position and the constant 11.
 */
package ui.charity

import com.telnorio.ewano.core.util.DelegateAdapterItem
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.packagefilter.ItemClickListener
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.CallbackDispatcher
import com.telnorio.ewano.databinding.CharityAmountItemBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.charity.CharityAmountModel
import com.telnorio.ewano.core.util.getMoneyFormat

class CharityAmountAdapter(val itemClick: CallbackDispatcher) :
    DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(CharityAmountModel::class.java) {

    var selectedIndex = 0
    override fun bindViewHolder(
        item: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val value = item as CharityAmountModel
        val holder = viewHolder as CharityAmountViewHolder
        val binding = holder.binding
        (binding.button as com.telnorio.ewano.ui.view.GreenTickMaterialButtonView).apply {
            setGrayBackgroundStroke(
                value.isSelected
            )
            // The tick text view is looked up by id and marked selected on every bind, whatever
            // value.isSelected is. The !! throws if the layout has no such view.
            binding.button.findViewById<View>(R.id.green_tick_textview)!!.isSelected = true
            binding.button.setButtonText(value.amount.getMoneyFormat())
        }

        binding.button.apply {
            // Replaced on each bind, so a recycled button reports its current model and position.
            setOnClickListener(
                ItemClickListener(
                    holder.adapter,
                    value,
                    position,
                    11
                )
            )
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding: CharityAmountItemBinding =
            CharityAmountItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CharityAmountViewHolder(this, binding)
    }
}

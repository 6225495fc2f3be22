/*
 * Shows plate rows: submitList swaps in a copied list and redraws, onBindViewHolder fills the
 * vehicle name and a read-only plate view, and debounced row, edit and delete taps reach the
 * constructor callbacks.
 */
package ui.platesign

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.core.data.source.entity.car.PlateItem

import com.telnorio.ewano.databinding.PlateItemBinding
import app.helpers.setDebouncedClickListener

class PlateListAdapter(
    context: Context,
    val onItemClicked: (item: PlateItem, position: Int) -> Unit,
    val onItemEditClicked: (item: PlateItem) -> Unit,
    val onItemRemoveClicked: (item: PlateItem, position: Int) -> Unit
) : RecyclerView.Adapter<PlateViewHolder>() {

    var items: MutableList<PlateItem> = mutableListOf()

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlateViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = PlateItemBinding.inflate(inflater, parent, false)
        return PlateViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: PlateViewHolder, position: Int) {
        val item = items[position]
        val adapter = holder.adapter
        val binding = holder.binding

        binding.cachedValue.setText(item.vehicleName)
        binding.extras.let {
            // Inputs are disabled before the plate is bound, so the row shows the plate without
            // letting it be edited.
            it.disableInputs()
            it.bindPlate(item.plate)
        }

        binding.root.setDebouncedClickListener {
            // bindingAdapterPosition is read at tap time, so it follows moves since binding and
            // can be NO_POSITION for a row already removed.
            adapter.onItemClicked.invoke(item, holder.bindingAdapterPosition)
        }

        binding.editItemBtn.setDebouncedClickListener {
            adapter.onItemEditClicked.invoke(item)
        }

        binding.deleteItemBtn.setDebouncedClickListener {
            adapter.onItemRemoveClicked.invoke(item, holder.bindingAdapterPosition)
        }

    }

    /** Shows [list] in place of the rows. */
    fun submitList(list: List<PlateItem>) {
        // toMutableList makes a new list, so later changes to the caller's list do not reach the
        // rows; notifyDataSetChanged then rebinds every visible row.
        items = list.toMutableList()
        notifyDataSetChanged()
    }

    /** The rows the user has selected. */
    fun getCheckedItems() = items.filter { it.isSelected }
}

/*
 * Shows each PackageFilterEntity as a chip in a delegated list, setting its text and checked state
 * from the model. Every view holder keeps a reference back to this adapter, so the selected
 * position is shared state held by the adapter. createViewHolder inflates the item layout and
 * wraps it in a binding. bindViewHolder fills that binding and attaches a click listener for the
 * row.
 */
package app.packagefilter

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.violation.ViewCallbackAdapter
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.databinding.ItemPackageFilterChipBinding
import com.telnorio.ewano.core.data.source.entity.packs.PackageFilterEntity
import com.google.android.material.chip.Chip
import androidx.viewbinding.ViewBindings

/**
 * ساخت ویوهولدر از روی فایل ویو بایندینگ
 * **/
class PackageFilterAdapter(
    val onItemClick: ViewCallbackAdapter,
) : DelegateAdapterDelegate<PackageFilterEntity, PackageFilterViewHolder>(
    PackageFilterEntity::class.java
) {

    val tag = PackageFilterAdapter::class.java.simpleName

    override fun bindViewHolder(
        model: PackageFilterEntity,
        viewHolder: PackageFilterViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {

        // Only selected models write selectedPosition, and the last selected model to be bound
        // wins, so the value follows bind order.
        if (model.isSelected)
            viewHolder.adapter.selectedPosition = position


        val binding = viewHolder.binding

        binding.chip.apply {
            text = model.filterName
            isChecked = model.isSelected
        }

        // The listener keeps the position it was given at bind time, together with the shared
        // adapter.
        binding.chip.setOnClickListener(PaymentTypeClickListener(
            position,
            0,
            viewHolder.adapter,
        )
        )

    }

    override fun createViewHolder(parent: ViewGroup): PackageFilterViewHolder {

        val view = kotlin.collections.AppHelpers.inflateItem(parent, "parent", 2131558757, parent, false)
        // If the chip is missing under the inflated root, a NullPointerException naming the
        // resource is thrown.
        val chip = ViewBindings.findChildViewById(view, 2131362469) as Chip?
        if (chip == null) {
            val resourceName = view.resources.getResourceName(2131362469)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        val binding = ItemPackageFilterChipBinding(view as ConstraintLayout, chip)
        return PackageFilterViewHolder(this, binding)
    }

    /**
     * Holds -1 until a selected model has been bound.
     */
    var selectedPosition = -1

}

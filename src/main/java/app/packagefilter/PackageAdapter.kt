/*
 * One adapter class serves two lists, picked by which secondary constructor is used: the
 * single-argument form builds the category list with its diff callback, and the form with an extra
 * Byte builds the sim-type list. Both lists inflate the same tick layout. Binding sets the title
 * and stroke from the model and wires an ItemClickListener, which swaps the selection and calls
 * itemClick with the position and the model's type.
 */
package app.packagefilter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.GreenTickBinding
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.core.data.source.entity.packs.PackageCategoryEntity
import com.telnorio.ewano.core.data.source.entity.packs.PackageSimTypeEntity
import shop.home.CategoryDiffCallback

// viewType 0 lists package categories, any other value lists sim types
class PackageAdapter constructor(
    val itemClick: ViewCallbackAdapter,
    private val viewType: Int,
    diffCallback: CategoryDiffCallback
) : ListAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * Stays -1 until a bound item reports isSelected or a click moves it; ItemClickListener reads
     * it to know which row to redraw.
     */
    var selectedPosition = -1

    companion object {

        private val CATEGORY_DIFF_CALLBACK = CategoryDiffCallback(4)
        private val SIM_DIFF_CALLBACK = CategoryDiffCallback(5)
    }

    constructor(itemClick: ViewCallbackAdapter) : this(itemClick, 0, CATEGORY_DIFF_CALLBACK)

    /**
     * The Byte only makes this signature differ from the single-argument one; its value is never
     * read.
     */
    constructor(packageSimItemClick: ViewCallbackAdapter, marker: Byte) :
            this(packageSimItemClick, 1, SIM_DIFF_CALLBACK)


    /**
     * The viewType argument from RecyclerView is shadowed and ignored; the choice rests on the
     * field fixed at construction.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (this.viewType == 0) {
            val binding = GreenTickBinding.inflate(LayoutInflater.from(parent.context), parent)
            return CategoryViewHolder(this, binding)
        }
        val binding = GreenTickBinding.inflate(LayoutInflater.from(parent.context), parent)
        return PackageFilterHeaderViewHolder(this, binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (viewType) {
            0 -> {
                holder as CategoryViewHolder
                val model1 = getItem(position) as PackageCategoryEntity
                val check1 = model1.isSelected
                if (check1) {
                    holder.adapter.selectedPosition = position
                }
                holder.binding.packageFilterViewItem.setGrayBackgroundStroke(model1.isSelected)
                holder.binding.packageFilterViewItem.setSvTitle(model1.title)
                // Passing model before adapter selects ItemClickListener's secondary constructor,
                // so target is the model, which is exactly what code 1 expects.
                holder.binding.packageFilterViewItem.setOnClickListener(
                    ItemClickListener(
                        model1,
                        holder.adapter,
                        position,
                        1
                    )
                )
            }
            else -> {
                holder as PackageFilterHeaderViewHolder
                val model = getItem(position) as PackageSimTypeEntity
                val check = model.isSelected
                if (check) {
                    holder.adapter.selectedPosition = position
                }
                holder.binding.packageFilterViewItem.setOnClickListener(
                    ItemClickListener(
                        holder.adapter,
                        position,
                        model,
                        3
                    )
                )
                holder.binding.packageFilterViewItem.setSvTitle(model.title)
                holder.binding.packageFilterViewItem.setGrayBackgroundStroke(model.isSelected)
            }
        }
    }
}

/*
 * Shows one row per operator, loads its icon through an image loader taken from the application's
 * Hilt entry point, and marks the chosen row with a stroke. Binding records a selected item's
 * position in selectedPosition. It also attaches an ItemClickListener with code 0, which later
 * moves the selection and calls onOperatorSelected with the operator's mno.
 */
package app.packagefilter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.belbero.OperatorSelectedCallback
import dagger.hilt.android.EntryPointAccessors
import app.di.AppComponent
import app.image.ImageLoader
import app.packagefilter.OperatorItemBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.packs.PackageOperatorEntity
import shop.home.CategoryDiffCallback

/**
 * 1. show small operator images
 * 2. has callback
 */
class OperatorAdapter(context: Context, val onOperatorSelected: OperatorSelectedCallback) :
    ListAdapter<Any, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    companion object {

        private val DIFF_CALLBACK = CategoryDiffCallback(3)
    }

    private val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java).imageLoader()

    /**
     * -1 means no row is selected yet; it is set by binding from the item's isSelected flag and by
     * clicks.
     */
    var selectedPosition = -1

    /**
     * Items are stored as Any and cast to PackageOperatorEntity, so an item of any other type
     * throws.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        val holder = holder as OperatorViewHolder
        val model = getItem(position) as PackageOperatorEntity
        model.isSelected

        val check = model.isSelected
        if (check) {
            holder.adapter.selectedPosition = position
        }

        model.apply {
            val binding = holder.binding
            binding.spOperator.findViewById<ImageView>(R.id.iv_icon).let { iv ->
                holder.adapter.imageLoader.loadUrl(iv, this.imageUrl)
            }
            binding.root.setOnClickListener(ItemClickListener(holder.adapter, position, model, 0))
            binding.spOperator.setGrayBackgroundStroke(model.isSelected)
        }


    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding =
            OperatorItemBinding.inflate(LayoutInflater.from(parent.context), parent)
        return OperatorViewHolder(this, binding)
    }

}

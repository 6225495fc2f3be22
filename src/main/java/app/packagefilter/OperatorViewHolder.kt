package app.packagefilter

import androidx.recyclerview.widget.RecyclerView
import app.packagefilter.OperatorItemBinding as TaskHolder

/**
 * Holds its adapter so click handling can reach the adapter's selection state.
 */
class OperatorViewHolder(val adapter: OperatorAdapter, val binding: TaskHolder) :
    RecyclerView.ViewHolder(binding.root) {

}

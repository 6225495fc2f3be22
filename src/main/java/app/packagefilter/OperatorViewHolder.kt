/*
 * Holds an operator row's binding and the adapter whose selection its clicks update.
 */
package app.packagefilter

import androidx.recyclerview.widget.RecyclerView
import app.packagefilter.OperatorItemBinding

class OperatorViewHolder(val adapter: OperatorAdapter, val binding: OperatorItemBinding) :
    RecyclerView.ViewHolder(binding.root) {

}

/*
 * View holder that keeps its MultiTypeAdapter and DetailBinding, with the binding's root, cast to
 * ConstraintLayout, as the item view.
 */
package ui.adapters

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.DetailBinding

class BankCardListViewHolder(
    val adapter: MultiTypeAdapter,
    val binding: DetailBinding,
) : RecyclerView.ViewHolder(binding.rootView as ConstraintLayout) {

}

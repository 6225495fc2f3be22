/*
 * Card holder for a ProductCardBinding that keeps a reference to a MultiTypeAdapter and gives the
 * card's image view, which must be a RecyclerView, its own InfoListAdapter.
 */
package app.ui.adapters2

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.InfoListAdapter
import app.ui.adapter3.MultiTypeAdapter
import app.ui.binding.ProductCardBinding
import com.google.android.material.card.MaterialCardView

class MultiTypeDebtViewHolder(val adapter: MultiTypeAdapter, val binding: ProductCardBinding) :
    RecyclerView.ViewHolder(binding.card as MaterialCardView) {
    val context: Context = binding.card.context
    val infoAdapter = InfoListAdapter(4)

    /**
     * Attached once per holder, so rebinding reuses this inner adapter.
     */
    init {
        (binding.image as RecyclerView).adapter = infoAdapter
    }
}

/*
 * Adapter delegate for FAQ rows. It inflates ItemFaqBinding into a FaqViewHolder and fills in the
 * question and answer. When the entity's isShow is set, it shows the answer and turns the arrow.
 * Taps are reported through callback.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.databinding.ItemFaqBinding
import app.ui.delegates.DelegateAdapterDelegate

class FaqAdapter(
    val callback: (FaqEntity, Int, Int) -> Unit
) : DelegateAdapterDelegate<Any, ViewHolder>(FaqEntity::class.java) {

    private val tag = "FaqSubAdapter"
    /**
     * Starts at -1; whatever value it holds when a row is tapped is passed as the callback's third
     * argument.
     */
    var expandedIndex = -1

    override fun createViewHolder(inflater: ViewGroup): ViewHolder {
        return FaqViewHolder(this, ItemFaqBinding.inflate(LayoutInflater.from(inflater.context), inflater, false))
    }

    override fun bindViewHolder(
        item: Any,
        holder: ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        // These are unchecked casts: an item that is not a FaqEntity, or a holder of another type,
        // throws ClassCastException.
        item as FaqEntity
        holder as FaqViewHolder
        with(holder) {
            with(binding) {
                questionText.text = item.question
                with(answerText) {
                    text = item.answer
                    isVisible = item.isShow
                }
                // The arrow is turned 180 degrees exactly when the answer is visible, so both
                // follow isShow.
                arrowIcon.rotation = if (item.isShow) 180f else 0f
                toggleArea.setOnClickListener {
                    // The row, its position and the row expanded before (FaqFragment's toggle, CallbackDispatcher kind 2).
                    callback(item, position, expandedIndex)
                }
            }
        }
    }

}

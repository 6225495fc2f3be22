/*
 * Creates and binds charity category rows for a delegate-based adapter registered for
 * CharityCategoryEntity items. createViewHolder inflates a single tick view and wraps it in a
 * CategoryViewHolder that keeps this delegate. bindViewHolder reads that delegate back to record
 * the selected row, draw the stroke and title, and attach a debounced click.
 */
package ui.charity

import com.telnorio.ewano.core.util.DelegateAdapterItem
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ItemClickLambda
import app.helpers.setDebouncedClickListener
import app.ui.binding.GreenTickBinding
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.CallbackDispatcher
import com.telnorio.ewano.core.data.source.entity.charity.CharityCategoryEntity
import com.telnorio.ewano.ui.view.GreenTickSingleTextView
import inflation.InflateHelper

class DelegateAdapter(
    val itemClick: CallbackDispatcher,
    var selectedPosition: Int,
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(CharityCategoryEntity::class.java) {

    val tag: String = DelegateAdapter::class.java.simpleName

    override fun bindViewHolder(
        item: Any, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int,
    ) = with((holder as CategoryViewHolder).delegate) {
        (item as CharityCategoryEntity).let {
            // Only selected rows move selectedPosition and none reset it, so it ends on the last
            // selected category bound.
            if (it.isSelected) selectedPosition = position
            with(holder.binding.textView) {
                setGrayBackgroundStroke(it.isSelected)
                binding.title.isSelected = true
                setSvTitle(it.title)
                setDebouncedClickListener(ItemClickLambda(holder.delegate, position, it))
            }

        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // A null inflation result fails with NullPointerException before the cast, and the same
        // view fills both binding arguments.
        val view = InflateHelper.inflate(parent, 2131558722, parent, false)
            ?: throw NullPointerException("rootView")
        val textView = view as GreenTickSingleTextView
        return CategoryViewHolder(
            this, GreenTickBinding(textView, textView)
        )
    }
}

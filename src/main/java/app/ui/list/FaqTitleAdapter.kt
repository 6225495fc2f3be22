/*
 * Adapter delegate that shows a FaqEntity as a title-only row through FaqTitleViewHolder, ignoring
 * payloads and position.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.databinding.ItemFaqTitleBinding
import java.util.ArrayList
import app.ui.delegates.DelegateAdapterDelegate

class FaqTitleAdapter :
    DelegateAdapterDelegate<FaqEntity, ViewHolder>(FaqEntity::class.java) {
    override fun createViewHolder(inflater: ViewGroup): ViewHolder {
        return FaqTitleViewHolder(
            ItemFaqTitleBinding.inflate(LayoutInflater.from(inflater.context), inflater, false))
    }

    override fun bindViewHolder(
        item: FaqEntity,
        holder: ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        // Only the holder needs a cast, because the generic type already makes item a FaqEntity; a
        // holder of another type throws ClassCastException.
        holder as FaqTitleViewHolder
        with(holder) {
            with(binding) {
                titleText.text = item.title
            }
        }
    }
}

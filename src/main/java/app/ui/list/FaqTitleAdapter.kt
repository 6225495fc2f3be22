package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import app.work.CharityAmountItemBinding
import java.util.ArrayList
import app.ui.delegates.DelegateAdapterDelegate

class FaqTitleAdapter :
    DelegateAdapterDelegate(FaqEntity::class.java) {
    override fun createViewHolder(inflater: ViewGroup): ViewHolder {
        return FaqTitleViewHolder(
            CharityAmountItemBinding.inflate(LayoutInflater.from(inflater.context), inflater))
    }

    override fun bindViewHolder(
        item: Any?,
        holder: ViewHolder,
        payloads: ArrayList<*>?,
        position: Int
    ) {
        item as FaqEntity
        holder as FaqTitleViewHolder
        with(holder) {
            with(binding) {
                titleText.text = item.title
            }
        }
    }
}

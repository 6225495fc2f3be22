/*
 * Shows a FaqEntity's title as a plain heading row in a delegate-based RecyclerView adapter.
 * createViewHolder inflates the title binding, and bindViewHolder copies model.title into it.
 */
package app.faq.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.databinding.ItemFaqTitleBinding

import com.telnorio.ewano.core.data.source.entity.more.FaqEntity

import app.ui.delegates.DelegateAdapterDelegate

/**
 * The handled class comes from the caller rather than being fixed to FaqEntity::class.java as in
 * the other FAQ delegates.
 */
class FaqTitleAdapter(clazz: Class<*>) : DelegateAdapterDelegate<FaqEntity, RecyclerView.ViewHolder>(clazz) {

    override fun bindViewHolder(model: FaqEntity, viewHolder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {

                // Only FaqTitleViewHolder is accepted; another holder type throws
                // ClassCastException.
                val holder = viewHolder as FaqTitleViewHolder
                with(holder.binding) {
                    titleText.text=model.title
                }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

            val containerBinding =
                ItemFaqTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return FaqTitleViewHolder(
                binding = containerBinding
            )
    }

}

/*
 * Binds credit detail entries into recycler rows. createViewHolder inflates an
 * ItemCreditDetailBinding and pairs it with this delegate in a CreditDetailViewHolder.
 * bindViewHolder fills icon, title and subtitle from a CreditDetailEntity and wires the row click.
 */
package ui.credit

import com.telnorio.ewano.core.util.DelegateAdapterItem
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.helpers.setDebouncedClickListener
import app.navigation.actions.ReceiverDispatchFunction
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.databinding.ItemCreditDetailBinding

import com.telnorio.ewano.core.data.source.entity.credit.CreditDetailEntity

class CreditDetailDelegate(val itemClick: ReceiverDispatchFunction) :
    DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(CreditDetailEntity::class.java) {
    override fun bindViewHolder(model: Any, viewHolder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {
        model as CreditDetailEntity
        viewHolder as CreditDetailViewHolder
        viewHolder.binding.run {
            model as CreditDetailEntity
            icon.setImageResource(model.imageSrc)
            title.text = model.title
            subTitle.text = model.subTitle
            // A click on the whole card passes only model.type, not the entity, to itemClick;
            // CreditLambda case 0 performs the same dispatch.
            root.setDebouncedClickListener { viewHolder.adapter.itemClick.invoke(model.type) }

        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        CreditDetailViewHolder(
            this,
            ItemCreditDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
}

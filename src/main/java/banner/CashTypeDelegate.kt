/*
 * Renders cash-type entries for a delegate-based adapter keyed on HomeBalanceCashTypeEntity.
 * createViewHolder inflates the item into a CashTypeViewHolder, and bindViewHolder fills title,
 * description and icon animation from the model and wires the whole row to clickCallback.
 * bindViewHolder casts its holder, so it relies on the holder coming from this delegate's
 * createViewHolder.
 */
package banner

import app.belbero.CallbackDispatcher
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.databinding.ItemHomeBalanceCashTypeBinding

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.core.data.source.entity.home.HomeBalanceCashTypeEntity

import android.view.LayoutInflater
import android.view.ViewGroup

import java.util.ArrayList

class CashTypeDelegate(
    val clickCallback: CallbackDispatcher
) :
    DelegateAdapterDelegate<HomeBalanceCashTypeEntity, RecyclerView.ViewHolder>(HomeBalanceCashTypeEntity::class.java) {

    val logTag: String = this::class.java.simpleName

    override fun bindViewHolder(
        model: HomeBalanceCashTypeEntity,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val holder = viewHolder as CashTypeViewHolder

        holder.binding.titleTv.text = model.title

        holder.binding.descriptionTv.apply {
            text = model.description
            // A TextView must be selected for a marquee to run, which happens only if the layout
            // sets ellipsize to marquee.
            isSelected = true
        }

        holder.binding.iconAnimation.setAnimation(model.icon)

        // Tapping anywhere on the row passes the bound model to clickCallback.
        holder.binding.root.setOnClickListener {
            clickCallback(model)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return CashTypeViewHolder(
            this,
            ItemHomeBalanceCashTypeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

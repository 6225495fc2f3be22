/*
 * Renders wallet balance rows for a delegate-based adapter keyed on WalletBalancesEntity.
 * createViewHolder inflates a WalletBalanceViewHolder, and bindViewHolder fills the title,
 * optional expiry date, amount line and icon from the model. Tapping the row hands the model to
 * clickCallback.
 */
package banner

import com.telnorio.ewano.databinding.ItemWalletBalanceBinding

import androidx.recyclerview.widget.RecyclerView

import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.account.WalletBalancesEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.telnorio.ewano.core.util.getPersianDate
import app.ui.delegates.DelegateAdapterDelegate
import app.helpers.setDebouncedClickListener

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import java.util.ArrayList

class WalletBalanceDelegate(val clickCallback: (WalletBalancesEntity) -> Unit) :
    DelegateAdapterDelegate<WalletBalancesEntity, RecyclerView.ViewHolder>(WalletBalancesEntity::class.java) {

    val logTag: String = this::class.java.simpleName

    override fun bindViewHolder(
        model: WalletBalancesEntity,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val holder = viewHolder as WalletBalanceViewHolder


        holder.binding.titleTv.text = model.title

        holder.binding.apply {
            // With no expiry the date view is hidden; it is shown again for an item that has one,
            // so a recycled holder does not stay hidden.
            if (model.expts != null) {
                expireDateTv.visibility = View.VISIBLE
                // Any xxx in the exp_date string is replaced by the expiry formatted with
                // getPersianDate, and the null check above is what lets the !! hold.
                expireDateTv.text = root.context.getString(R.string.exp_date)
                    .replace("xxx", model.expts!!.getPersianDate())
            } else expireDateTv.visibility = View.GONE

            // Joins the value formatted by getMoneyFormat, a space and the rial label, then adds "
            // | " and the description only if the description is non-empty. With description Gift
            // the line reads formatted value, rial label, then " | Gift".
            amountTv.text = "${model.value.toString().getMoneyFormat()} ${
                root.context.getString(
                    R.string.rial
                )
            }${
                if (model.description.isNullOrEmpty()) "" else " | ${
                    model.description
                }"
            }"

            // Every row gets the same drawable, whatever the model holds.
            iconIv.setImageDrawable(root.context.getDrawable(2131231192))
            // The click is set on the binding's parent view rather than the holder root, and it
            // passes the bound model to clickCallback.
            parent.setDebouncedClickListener {
                clickCallback.invoke(
                    model
                )
            }
        }
    }

    override fun onViewRecycled(viewHolder: RecyclerView.ViewHolder) {
        (viewHolder as WalletBalanceViewHolder).apply {

        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return WalletBalanceViewHolder(
            this,
            ItemWalletBalanceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }
}

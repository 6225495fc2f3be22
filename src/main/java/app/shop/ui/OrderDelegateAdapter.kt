/*
 * Renders shop order rows in a delegate-based list. createViewHolder wraps an OrderItemBinding in
 * a ShopOrderViewHolder that keeps this adapter. bindViewHolder then fills in the title,
 * money-formatted amount, date, client image and status from a ResultShopOrderEntity. The image
 * loader comes from the application's Hilt entry point when the adapter is built, and tapping a
 * row hands its order to onOrderClick.
 */
package app.shop.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.image.ImageLoader
import app.di.AppComponent as ImageLoaderEntryPoint
import app.navigation.actions.ReceiverDispatchFunction
import com.telnorio.ewano.databinding.OrderItemBinding
import app.ui.delegates.DelegateAdapterDelegate
import app.ui.dialog.formatDate
import dagger.hilt.android.EntryPointAccessors
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.thirdParty.ResultShopOrderEntity
import com.telnorio.ewano.core.data.source.entity.thirdParty.ShopOrderStatus
import com.telnorio.ewano.core.util.getMoneyFormat
import java.util.ArrayList

class OrderDelegateAdapter(
    private val context: Context,
    val onOrderClick: ReceiverDispatchFunction,
) : DelegateAdapterDelegate<ResultShopOrderEntity, ShopOrderViewHolder>(ResultShopOrderEntity::class.java) {

    /**
     * This is resolved once per adapter, and the context serves only to reach the application's
     * component.
     */
    private val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(context, ImageLoaderEntryPoint::class.java).imageLoader

    override fun createViewHolder(parent: ViewGroup): ShopOrderViewHolder {
        val binding = OrderItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // Passing this lets bindViewHolder reach the image loader through viewHolder.adapter.
        return ShopOrderViewHolder(this, binding)
    }

    override fun bindViewHolder(
        model: ResultShopOrderEntity,
        viewHolder: ShopOrderViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {
        viewHolder.binding.title.text = model.clientTitle

        viewHolder.binding.amount.text =
            model.payableAmount.toString().getMoneyFormat()

        // A null createdts is passed to formatDate as an empty string.
        viewHolder.binding.date.text = formatDate(model.createdts ?: "", true)

        viewHolder.adapter.imageLoader.loadWithShimmer(
            viewHolder.binding.clientImage,
            model.clientImageUrl ?: "",
            viewHolder.binding.clImage, null
        )

        // The status string is matched against the toString of the enum constants. Each group has
        // two statuses, and a status that matches none, null included, falls to the unpaid label
        // in orange.
        val status = model.status
        val isPending = status == ShopOrderStatus.AWAITING_FULFILLMENT.toString() || status == ShopOrderStatus.SHIPPING.toString()
        val isCompleted = status == ShopOrderStatus.COMPLETED.toString() || status == ShopOrderStatus.SHIPPED.toString()
        val isCancelled = status == ShopOrderStatus.CANCELLED.toString() || status == ShopOrderStatus.DECLINED.toString()

        // The label and the color below read the same three flags in the same order, so they
        // always agree.
        viewHolder.binding.status.text = when {
            isPending -> "• " + context.resources.getString(R.string.buy_shop_pending)
            isCompleted -> "• " + context.resources.getString(R.string.buy_shop_completed)
            isCancelled -> "• " + context.resources.getString(R.string.buy_shop_cansel)
            else -> "• " + context.resources.getString(R.string.buy_shop_un_pay)
        }
        viewHolder.binding.status.setTextColor(
            when {
                isPending -> ContextCompat.getColor(context, R.color.backgroundPending)
                isCompleted -> ContextCompat.getColor(context, R.color.backgroundSuccess)
                isCancelled -> ContextCompat.getColor(context, R.color.backgroundCanSel)
                else -> ContextCompat.getColor(context, R.color.orange)
            }
        )

        // The listener is replaced on every bind, so a reused row reports the order it now shows.
        viewHolder.binding.root.setOnClickListener {
            onOrderClick(model)
        }
    }
}

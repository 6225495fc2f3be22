/*
 * Renders a PackagesListItemEntity as a card with a title, a category, a formatted price and an
 * optional special badge, and sends buy taps to a BuyClickHandler. The view holder carries this
 * delegate back, so the handler receives the delegate, the item and the holder together.
 */
package app.packagefilter

import com.telnorio.ewano.core.util.DelegateAdapterItem
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.BuyClickHandler
import app.helpers.formatWithThousandsSeparators
import app.helpers.setDebouncedClickListener
import com.telnorio.ewano.databinding.ItemPackageListBinding
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.ViewCallbackAdapter
import com.telnorio.ewano.core.data.source.entity.packs.PackagesListItemEntity
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Locale

class PackagesListDelegate(
    val onItemClick: ViewCallbackAdapter,
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(PackagesListItemEntity::class.java) {

    private val logTag: String = PackagesListDelegate::class.java.simpleName

    @SuppressLint("SetTextI18n")
    override fun bindViewHolder(
        item: Any,
        holder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {

        val model = item as PackagesListItemEntity
        val holder = holder as PackagesListViewHolder

        val adapter = holder.adapter

        val binding = holder.binding
        // The badge shows only when dateUntil holds text, since null and empty both hide it. The
        // else branch must set VISIBLE so a recycled view does not stay hidden.
        binding.specialBadgeView.visibility = if (model.dateUntil.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }

        binding.tvTitle.text = model.titleName

        binding.tvCategory.text = model.categoryTitle

        (NumberFormat.getInstance(Locale.getDefault()) as DecimalFormat).format(model.displayAmount).let { price ->
            binding.tvPrice.text = price.formatWithThousandsSeparators()
        }

        // Set again on every bind so the handler holds this row's current model and holder; the 3
        // is passed to BuyClickHandler as given.
        binding.buyBtn.setDebouncedClickListener(
            BuyClickHandler(
                adapter,
                model,
                holder,
                3
            )
        )

    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemPackageListBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return PackagesListViewHolder(this, binding)
    }
}

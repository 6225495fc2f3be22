/*
 * Binds one balance entry into a card row for the adapter's balance mode. The title gets a
 * localized suffix, the amount is money-formatted, the badge shows the entry's counter, and the
 * card gets an ItemClickListener whose type follows isClickableAnyMore. Selected and unselected
 * entries differ in card color, stroke color, amount color, font and badge visibility.
 */
package app.ui.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.SoldaRoBindings
import androidx.core.content.ContextCompat
import app.ui.dialog.AppDownloader
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.payments.BalancesEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import com.google.android.material.card.MaterialCardView
import androidx.core.content.res.ResourcesCompat

class BalanceViewHolder(
    val adapter: MultiItemAdapter,
    val binding: SoldaRoBindings.ViewModelLazy
) : RecyclerView.ViewHolder(binding.root as FrameLayout) {

    /**
     * Every styled property is set in both branches below, so a recycled holder never keeps the
     * look of the row it showed before.
     */
    fun bind(model: BalancesEntity, position: Int) {
        var selected = false
        if (model.isSelected) selected = true
        val titleView = binding.titleView
        // The binding's children are cast to their concrete types; a different view class there
        // throws ClassCastException.
        val amountView = binding.amountView as TextView
        val cardView = binding.cardView as MaterialCardView
        val badgeView = binding.badgeView as TextView
        titleView.text = model.title +" "+ itemView.context.getString(R.string.menu_list_balance)
        titleView.isSelected = true
        // totalAmount is turned into its string form first, and getMoneyFormat formats that
        // string.
        val balance =
            model.totalAmount.toString().getMoneyFormat()
        amountView.text = balance
        // Entries that are still clickable send taps to the adapter's primary callback (type 0),
        // and all others go to the secondary one (type 1); the position passed is the one at bind
        // time.
        if (model.isClickableAnyMore) {
            cardView.setOnClickListener(
                ItemClickListener(
                    adapter,
                    position,
                    0
                )
            )
        } else {
            cardView.setOnClickListener(
                ItemClickListener(
                    adapter,
                    position,
                    1
                )
            )

        }
        // The badge always gets the counter text, but only selected cards make it visible.
        val debt = model.counter.toString()
        badgeView.text = debt
        if (selected) {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.primaryDark
                )
            )
            // Stroke width is 1 dp in both states; only its color changes.
            cardView.strokeWidth = AppDownloader.dpToPx(itemView.context, 1.0f)
            cardView.setStrokeColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.primaryDarkShadow
                )
            )
            amountView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.white
                )
            )
            val typeface = ResourcesCompat.getFont(itemView.context, R.font.regular)
            titleView.typeface = typeface
            amountView.typeface = typeface
            badgeView.visibility = View.VISIBLE
        } else {
            cardView.setCardBackgroundColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.balance_unSelect
                )
            )
            cardView.strokeWidth = AppDownloader.dpToPx(itemView.context, 1.0f)
            cardView.setStrokeColor(
                ContextCompat.getColorStateList(
                    itemView.context,
                    R.color.gray_separator_color
                )
            )
            amountView.setTextColor(
                ContextCompat.getColor(
                    itemView.context,
                    R.color.secondaryTextColor
                )
            )
            val typeface = ResourcesCompat.getFont(itemView.context, R.font.light)
            titleView.typeface = typeface
            amountView.typeface = typeface
            badgeView.visibility = View.GONE
        }
    }

}

/*
 * Holds a sub-balance row binding and two style methods that the check listener calls after each
 * toggle. One switches to the vazir font with disabled colors and hides the badge; the other
 * switches to the medium font with default colors.
 */
package app.ui.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.LayoutSubBalanceItemBinding
import com.telnorio.ewano.R
import androidx.core.content.ContextCompat.getColor as resolveColor
import androidx.core.content.res.ResourcesCompat

class SubBalanceViewHolder(
    val adapter: PaymentListAdapter,
    val binding: LayoutSubBalanceItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun applyDisabledStyle() {
        val ctx = itemView.context
        val typeface = ResourcesCompat.getFont(ctx, R.font.vazir)

        binding.titleView.typeface = typeface
        binding.amountView.typeface = typeface
        binding.badgeView.visibility = View.GONE

        binding.amountView.setTextColor(
            resolveColor(ctx, R.color.itemDisableText)
        )
        binding.titleView.setTextColor(
            resolveColor(ctx, R.color.itemDisableText)
        )
    }

    /**
     * Does not touch badgeView visibility, so a badge hidden by applyDisabledStyle stays hidden
     * until other code shows it.
     */
    fun applyEnabledStyle() {
        val ctx = itemView.context
        val typeface = ResourcesCompat.getFont(ctx, R.font.iransansx_medium)
        binding.titleView.typeface = typeface
        binding.amountView.typeface = typeface

        binding.amountView.setTextColor(
            resolveColor(ctx, R.color.defaultText)
        )
        binding.titleView.setTextColor(
            resolveColor(ctx, R.color.defaultText)
        )
    }
}

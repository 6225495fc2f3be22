/*
 * Shows each item of a shop order as a row of two text views. One shows the item title with its
 * count, the other its formatted amount followed by a string resource. createViewHolder inflates
 * the row and assembles a TextPairBinding by hand. bindViewHolder fills it, resolving resources
 * through the adapter's constructor context.
 */
package app.shop.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.core.data.source.entity.thirdParty.ShopOrderItemsEntity
import com.telnorio.ewano.core.util.getMoneyFormat
import app.ui.binding.TextPairBinding
import app.ui.delegates.DelegateAdapterDelegate

class ShopOrderItemsAdapter(
    val context: Context,
) : DelegateAdapterDelegate<ShopOrderItemsEntity, ShopOrderItemViewHolder>(ShopOrderItemsEntity::class.java) {

    override fun bindViewHolder(
        model: ShopOrderItemsEntity,
        viewHolder: ShopOrderItemViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) = with(viewHolder.binding) {
        secondText.isSelected = true
        // For example, title "Shirt" with count 2 shows as "Shirt (2)".
        secondText.text = model.title + " (" + model.count + ")"
        // The amount passes through getMoneyFormat, then a space and a fixed string resource are
        // appended. That resource is resolved with the adapter's context, not the row's.
        firstText.text = model.amount.getMoneyFormat() + " " + viewHolder.adapter.context.resources.getString(2132018405)
    }

    override fun createViewHolder(parent: ViewGroup): ShopOrderItemViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            2131558755,
            parent,
            false
        )

        // Looks up each child view in turn; the id of the first missing one is reported.
        // The first view is only required to be present, it is not kept in the binding.
        var missingId = 2131364207
        val checkedText: TextView? = ViewBindings.findChildViewById(view, 2131364207)
        if (checkedText != null) {
            missingId = 2131364273
            val firstText: TextView? = ViewBindings.findChildViewById(view, 2131364273)
            if (firstText != null) {
                missingId = 2131364275
                val secondText: TextView? = ViewBindings.findChildViewById(view, 2131364275)
                if (secondText != null) {
                    // The cast requires the inflated layout's root to be a ConstraintLayout.
                    val textPairBinding = TextPairBinding(view as ConstraintLayout, firstText, secondText)

                    return ShopOrderItemViewHolder(
                        adapter = this,
                        binding = textPairBinding
                    )
                }
            }
        }
        // Reached only when a lookup returned null. The message names the first missing view
        // through its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

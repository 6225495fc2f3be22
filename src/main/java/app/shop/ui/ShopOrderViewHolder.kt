/*
 * Holds an order row's binding and the OrderDelegateAdapter whose image loader binds it.
 */
package app.shop.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.OrderItemBinding

class ShopOrderViewHolder(
    val adapter: OrderDelegateAdapter,
    val binding: OrderItemBinding
) : RecyclerView.ViewHolder(binding.root)

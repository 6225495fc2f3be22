/*
 * Lists store addresses through an AsyncListDiffer, which diffs each submitted list off the main
 * thread and notifies this adapter only of the rows that changed. Each row shows shop title,
 * address and phone, and a debounced tap on its card hands the entity to the callback given at
 * construction. All three submit methods forward to the differ, and the JvmName keeps the
 * List<Any> overload from clashing on the JVM with the typed one.
 */
package app.shop.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import app.helpers.setDebouncedClickListener
import app.navigation.actions.ReceiverDispatchFunction
import com.telnorio.ewano.databinding.ItemShopAddressBinding
import com.telnorio.ewano.core.data.source.entity.new_shop.NewShopStoresAddressEntity
import shop.home.CategoryDiffCallback

class ShopItemsListener(
    private val callback: (NewShopStoresAddressEntity) -> Any?
) : RecyclerView.Adapter<ShopAddressViewHolder>() {

    private var shouldAnimate = true
    /** The address click callback, as app.creditTransfer.FragmentLambda kind 15 calls it. */
    val onAddressClick get() = callback

    /**
     * AdapterListUpdateCallback turns the differ's computed changes into item-level notifications
     * on this adapter.
     */
    val differ = AsyncListDiffer(
        AdapterListUpdateCallback(this),
        AsyncDifferConfig.Builder(CategoryDiffCallback(6))
            .build()
    )

    private val TAG = ShopItemsListener::class.simpleName

    /**
     * currentList changes only once a diff is applied, so the count can lag just after a submit.
     */
    override fun getItemCount(): Int = differ.currentList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopAddressViewHolder {
        val binding = ItemShopAddressBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )

        return ShopAddressViewHolder(binding)

    }

    private var pendingPosition = 0
    override fun onBindViewHolder(holder: ShopAddressViewHolder, position: Int) {
        // only the first bound row schedules the post on its container
        if (shouldAnimate) {
            holder.binding.main.run {
                post {
                    pendingPosition = height
                }
            }
            shouldAnimate = false
        }

        // Lists given through the List<Any> overloads must hold NewShopStoresAddressEntity items,
        // or this cast throws.
        val item = differ.currentList[position] as NewShopStoresAddressEntity
        holder.binding.title.text = item.shopTitle
        holder.binding.address.text = item.address
        holder.binding.phone.text = item.shopPhone

        // Debouncing drops rapid repeat taps, and the listener is rebound every time so it carries
        // the current item.
        holder.binding.cvMain.setDebouncedClickListener {
            callback(item)
        }
    }


    /** Shows [items] (the shop details screen and its split-out bodies hand the list as List<Any>). */
    @JvmName("submitAnyList")
    fun submitList(items: List<Any>) = differ.submitList(items)

    /** Shows [items], as submitList. */
    fun submitItems(items: List<Any>) = differ.submitList(items)

    fun submitList(list: List<NewShopStoresAddressEntity>) {
        val newProduct = list.size
        differ.submitList(list)
    }
}

/*
 * Shows one barcode string per row of a nested list and passes the shown text to a callback when
 * the row's icon is tapped. The delegate handles BarcodeEntity models. createViewHolder inflates
 * the row into a BarcodeViewHolder, and bindViewHolder casts the model and holder back to those
 * types to fill the row.
 */
package app.gift.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemBarcodeBinding
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.core.data.source.entity.account.BarcodeEntity
import privoto.FragmentCallbackAdapter

class BarcodeDelegate(
    val copyItemCallback: FragmentCallbackAdapter
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(BarcodeEntity::class.java) {
    private val tag: String = BarcodeDelegate::class.java.simpleName

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding = ItemBarcodeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return BarcodeViewHolder(this, binding)
    }

    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int,
    ) {
        // Both casts assume the adapter sends only BarcodeEntity models and BarcodeViewHolder
        // instances here; anything else throws ClassCastException.
        val item = model as BarcodeEntity
        val holder = (viewHolder as BarcodeViewHolder)

        val binding: ItemBarcodeBinding = holder.binding
        binding.titleText.text = item.barcode
        binding.iconImage.setOnClickListener {
            // The text is read from the view at tap time rather than captured from item, so the
            // callback gets whatever the row shows when it is tapped.
            copyItemCallback.invoke(holder.binding.titleText.text.toString())
        }
    }
}

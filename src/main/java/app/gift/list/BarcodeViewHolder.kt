/*
 * Holds an inflated barcode row binding and its owning delegate, using the binding's rootLayout as
 * the item view.
 */
package app.gift.list

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemBarcodeBinding

internal class BarcodeViewHolder(
    val adapter: BarcodeDelegate,
    val binding: ItemBarcodeBinding
) : RecyclerView.ViewHolder(binding.rootLayout) {
    
}

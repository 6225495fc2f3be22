package app.barcode

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.core.data.source.entity.payments.BarcodeTypeDataEntity
import com.telnorio.ewano.databinding.ItemBarcodeTypeDataBinding

/**
 * A row of a scanned barcode's data (BarcodeTypeDataEntity): its title and value. A row without a
 * title of its own is labelled with the barcode's type; a tap hands the row to onClick.
 */
class BarcodeTypeDelegate(
    private val context: Context?,
    private val type: String,
    private val onClick: (BarcodeTypeDataEntity) -> Unit
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(BarcodeTypeDataEntity::class.java) {

    constructor(context: Context, type: String) : this(context, type, {})

    /** The POS QR sheet's rows (PosQrBSH names it ProviderItemDelegate). */
    constructor(onClick: (BarcodeTypeDataEntity) -> Unit) : this(null, "", onClick)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder =
        BindingHolder(ItemBarcodeTypeDataBinding.inflate(LayoutInflater.from(context ?: parent.context), parent, false))

    override fun bindViewHolder(model: Any, viewHolder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {
        val item = model as BarcodeTypeDataEntity
        val binding = (viewHolder as BindingHolder).binding
        binding.titleText.text = item.title ?: type
        binding.valueText.text = item.value
        binding.root.setOnClickListener { onClick(item) }
    }

    class BindingHolder(val binding: ItemBarcodeTypeDataBinding) : RecyclerView.ViewHolder(binding.root)
}

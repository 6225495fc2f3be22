/*
 * Delegate that renders PackageHistoryModel rows as phone-number chips: a label from the number,
 * an operator image through Glide, and a stroke when selected. Clicks go through ItemClickListener
 * code 2, which reads this delegate's selectedPosition and may set it before calling onItemClick.
 */
package app.packagefilter

import com.telnorio.ewano.core.util.DelegateAdapterItem
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.violation.CallbackDispatcher
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.databinding.ItemPhoneNumberBinding
import com.bumptech.glide.Glide
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.profile.PackageHistoryModel
import com.telnorio.ewano.core.util.concatZeroIfNeeded
import java.util.ArrayList

class PackageHistoryAdapter(
        val onItemClick: CallbackDispatcher
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(PackageHistoryModel::class.java) {
    private val TAG = PackageHistoryAdapter::class.simpleName

    /**
     * -1 means nothing is chosen; binding a selected item or the first click sets it.
     */
    var selectedPosition = -1

    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {
        val model = item as PackageHistoryModel
        val holder = holder as PhoneNumberViewHolder
        val check = model.isSelected
        if (check) {
            holder.adapter.selectedPosition = position
        }
        val binding = holder.binding
        // The !! makes a layout without these view ids fail immediately with a
        // NullPointerException.
        binding.phoneNumberView.findViewById<TextView>(R.id.tv_label)!!.text = model.msisdn.concatZeroIfNeeded()
        binding.phoneNumberView.setGrayBackgroundStroke(model.isSelected)
        binding.phoneNumberView.setOnClickListener(
            ItemClickListener(holder.adapter, position, item, 2)
        )
        val imageView = binding.phoneNumberView.findViewById<ImageView>(R.id.imageView)
        Glide.with(binding.root.context).load(model.imageUrl)
                .into(imageView!!)
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // attachToParent is false because RecyclerView adds the row view itself.
        val binding = ItemPhoneNumberBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
        )
        return PhoneNumberViewHolder(this, binding)
    }

}

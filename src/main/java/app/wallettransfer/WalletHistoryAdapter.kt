/*
 * Renders wallet transfer history entries as recycler rows through a delegate adapter keyed on
 * WalletTransferHistoryEntity. createViewHolder inflates the row binding and pairs it with this
 * adapter in a WalletHistoryViewHolder. bindViewHolder then fills in the row's number text,
 * selection stroke and shimmer-loaded profile image, and sends row clicks to the callback
 * dispatcher. When a bound row's entity is selected, its position is stored in
 * lastSelectedPosition, which selectedPosition reads and writes.
 */
package app.wallettransfer

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.EntryPointAccessors
import app.image.ImageLoader
import app.di.AppComponent as ImageLoaderEntryPoint
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.CallbackDispatcher
import com.telnorio.ewano.databinding.ItemWalletHistoryBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.profile.WalletTransferHistoryEntity
import com.telnorio.ewano.core.util.concatZeroIfNeeded

class WalletHistoryAdapter(context: Context, private val onItemClick: CallbackDispatcher) :
    DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(WalletTransferHistoryEntity::class.java) {

    private val tag = WalletHistoryAdapter::class.simpleName
    /**
     * Starts at -1 when no selected row has been bound yet. Only binding a selected entity changes
     * it, so it holds the position of the last such row bound.
     */
    private var lastSelectedPosition = -1
    /** The selected row and the row callback, as the row click (ItemClickListener kind 10) names them. */
    var selectedPosition by ::lastSelectedPosition
    val itemClickListener get() = onItemClick
    /**
     * Resolved once at construction from the application-level Hilt entry point; the context is
     * used for nothing else.
     */
    private val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(context, ImageLoaderEntryPoint::class.java).imageLoader()

    override fun bindViewHolder(
        model: Any,
        viewHolder: RecyclerView.ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        val transfer = model as WalletTransferHistoryEntity
        val holder = viewHolder as WalletHistoryViewHolder

        if (transfer.isSelected) {
            holder.adapter.lastSelectedPosition = position
        }

        val binding = holder.binding
        val greenTick = binding.greenTickView
        val phoneNumberGreenTextView = greenTick.findViewById<TextView>(R.id.phoneNumberGreenTextView)
        phoneNumberGreenTextView.text = transfer.msisdn.concatZeroIfNeeded()

        greenTick.setGrayBackgroundStroke(transfer.isSelected)

        // The non-null assertion throws if the row layout lacks this image view.
        val profileImageView = greenTick.findViewById<ImageView>(R.id.phoneNumberGreenImageView)!!
        holder.adapter.imageLoader.loadWithShimmer(
            profileImageView,
            transfer.imageUrl,
            profileImageView, null
        )

        // The listener captures the position as of this bind and passes it, with the adapter and
        // the entity, to the dispatcher.
        greenTick.setOnClickListener {
            holder.adapter.onItemClick(holder.adapter, position, transfer)
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemWalletHistoryBinding.inflate(inflater, parent, false)
        return WalletHistoryViewHolder(this, binding)
    }
}

/** A row view found by id (nullable in the SDK's signature); a missing view throws, as the row's image lookup does. */
private var TextView?.text: CharSequence
    get() = this!!.text
    set(value) { this!!.text = value }

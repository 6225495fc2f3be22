/*
 * List delegate that binds phone-number history entries into inflated rows. Each holder is created
 * with a reference to this adapter, so binding reaches the image loader and the selected index
 * through the holder. Each bind writes the number with a leading zero added when needed, sets the
 * row's stroke from its selection state, loads the entry's icon and attaches a click listener
 * built from the adapter, the position and the entry.
 */
package phonenumbers

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import app.di.AppComponent as ImageLoaderEntryPoint
import app.packagefilter.ItemClickListener
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.CallbackDispatcher
import com.telnorio.ewano.databinding.ItemPhoneNumberBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.profile.PhoneNumbersHistoryEntity
import com.telnorio.ewano.core.util.concatZeroIfNeeded
import com.telnorio.ewano.ui.view.GreenTickPhoneNumberView
import dagger.hilt.android.EntryPointAccessors

class PhoneNumberHistoryAdapter(context: Context,
    val onItemClick: CallbackDispatcher
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(
    PhoneNumbersHistoryEntity::class.java
) {
    private val tag = PhoneNumberHistoryAdapter::class.simpleName
    /** A plain callback (the picked entry) in place of the dispatcher. */
    constructor(context: Context, onPick: (PhoneNumbersHistoryEntity) -> Unit) : this(context, CallbackDispatcher(onPick))
    /**
     * Stays -1 until a selected entry is bound. Binding only ever sets it, so it keeps the last
     * selected position seen even after that entry is no longer selected.
     */
    var selectedIndex = -1
    /**
     * Resolved once at construction from the application's Hilt entry point, so the context must
     * belong to a Hilt-enabled application.
     */
    val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(context, ImageLoaderEntryPoint::class.java).imageLoader
    override fun bindViewHolder(item: Any, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {
        // Both casts assume the item is a PhoneNumbersHistoryEntity and the holder came from
        // createViewHolder; any other type throws ClassCastException.
        val model = item as PhoneNumbersHistoryEntity
        val viewHolder = holder as PhoneNumberViewHolder
        viewHolder.adapter.tag
        model.run {
            number
            isSelected
            if (isSelected) viewHolder.adapter.selectedIndex = position
        }
        viewHolder.binding.run {
            ((phoneNumberView as GreenTickPhoneNumberView).findViewById<TextView>(R.id.textView))!!.text = model.number.concatZeroIfNeeded()
            (phoneNumberView as GreenTickPhoneNumberView).setGrayBackgroundStroke(model.isSelected)
            val imageView = ((phoneNumberView as GreenTickPhoneNumberView).findViewById<ImageView>(R.id.imageView))!!
            viewHolder.adapter.imageLoader.loadWithShimmer(imageView, model.iconUrl, imageView,null)

            (phoneNumberView as GreenTickPhoneNumberView).setOnClickListener(ItemClickListener(
                viewHolder.adapter, position, item as PhoneNumbersHistoryEntity, 4
            ))
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val charity = ItemPhoneNumberBinding.inflate(inflater, parent, false)
        return PhoneNumberViewHolder(this, charity)
    }

}

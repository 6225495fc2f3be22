package app.gift.list

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.belbero.CallbackDispatcher
import app.di.AppComponent
import app.helpers.setDebouncedClickListener
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.databinding.PlaceHolderGiftItemBinding
import com.telnorio.ewano.core.data.source.entity.gift.GiftProductEntity
import dagger.hilt.android.EntryPointAccessors

/**
 * A delegate for displaying gift products in a RecyclerView.
 *
 * @param context Used to look up the image loader.
 * @param onItemClick A callback dispatcher for item click events.
 */
class GiftProductDelegate2(
    context: Context,
    val onItemClick: CallbackDispatcher,
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(GiftProductEntity::class.java) {
    val tag: String = GiftProductDelegate2::class.java.simpleName
    /** A plain item callback (the picked product) in place of the dispatcher. */
    constructor(context: Context, onItem: (Any) -> Unit) : this(context, CallbackDispatcher(onItem))
    /**
     * Despite its name, this holds the remote config store, which supplies the shimmer image
     * loader used in binding.
     */
    val appComponent = EntryPointAccessors.fromApplication(context, AppComponent::class.java).getRemoteConfigStore()

    /**
     * Binds the data to the ViewHolder.
     *
     * @param model The data item to bind.
     * @param holder The ViewHolder to bind the data to.
     */
    override fun bindViewHolder(model: Any, holder: RecyclerView.ViewHolder, payloads: ArrayList<Any>,
        position: Int) {
        // The adapter picks this delegate for GiftProductEntity models, so this cast is expected
        // to hold; any other model type throws ClassCastException here.
        val item = model as GiftProductEntity
        (holder as SimpleViewHolder).apply {
            with(binding) {
                titleTextView.text = item.title
                adapter.appComponent.loadWithShimmer(
                    productImageView,
                    item.image,
                    cvImage,
                    null
                )
                // The listener is replaced on every bind, so a recycled holder reports the item it
                // currently shows, not the one it was first bound to.
                root.setDebouncedClickListener {
                    adapter.onItemClick.invoke(item)
                }
            }
        }
    }

    /**
     * Creates a ViewHolder for the RecyclerView.
     *
     * @param parent The parent ViewGroup.
     * @return A new GiftProductViewHolder instance containing the item view.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // The holder keeps a reference to this delegate so bind can reach the loader, tag and
        // callback through it.
        return SimpleViewHolder(
            this,
            PlaceHolderGiftItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }
}

/*
 * Binds each ShopEntity row in a delegate-based list. createViewHolder inflates an ItemShopBinding
 * and passes it, with this adapter, to a ShopEntityViewHolder. bindViewHolder then starts the item
 * animation and calls the holder's suspending bind. The holder reads its image loader and click
 * callback back through the adapter, so every row shares those two properties.
 */
package app.shop.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.lifecycle.LifecycleCoroutineScope
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.ShopEntity
import com.telnorio.ewano.databinding.ItemShopBinding
import app.ui.delegates.DelegateAdapterDelegate
import app.di.AppComponent
import app.image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors
import com.telnorio.ewano.core.data.source.entity.config.ShopItemEntity

class ShopAdapter constructor(
    context: Context, val onItemClick: (ShopItemEntity) -> Unit, lifecycleCoroutineScope: LifecycleCoroutineScope
) : DelegateAdapterDelegate<ShopEntity, ShopEntityViewHolder>(ShopEntity::class.java) {

    private val tag: String = ShopAdapter::class.java.simpleName

    /**
     * Resolved once per adapter through the application's Hilt entry point, so all rows use one
     * loader.
     */
    val viewModel: ImageLoader =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java).remoteConfigStore


    override fun bindViewHolder(
        model: ShopEntity, viewHolder: ShopEntityViewHolder, payloads: ArrayList<Any>, position: Int
    ) {
        val animation = AnimationUtils.loadAnimation(
            viewHolder.itemView.context, R.anim.recyclerview_item_animate_from_bottom
        )
        // bind is a suspend function and needs a coroutine; the main dispatcher keeps the
        // animation and the view updates on the UI thread.
        CoroutineScope(Dispatchers.Main).launch {
            viewHolder.itemView.startAnimation(animation)
            viewHolder.bind(model)
        }
    }

    override fun createViewHolder(parent: ViewGroup): ShopEntityViewHolder =
        ShopEntityViewHolder(
            this, ItemShopBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )

}

/*
 * Renders HomePageShortcutEntity models as home shortcuts within a DelegateAdapterDelegate list.
 * createViewHolder inflates the shortcut layout and gives this adapter to the holder.
 * bindViewHolder then plays a scale-in animation, sets the title and loads the active icon through
 * the shared imageLoader. Finally it installs a debounced click that passes the action number 9,
 * the adapter and the shortcut to FragmentDispatchLambda.
 */
package banner

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import app.dispatch.FragmentDispatchLambda
import app.helpers.setDebouncedClickListener
import app.image.ImageLoader
import app.di.AppComponent as ImageLoaderEntryPoint
import app.ui.delegates.DelegateAdapterDelegate
import com.telnorio.ewano.databinding.ItemHomeShortcutBinding
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.HomePageShortcutEntity
import dagger.hilt.android.EntryPointAccessors
import privoto.FragmentCallbackAdapter

class ShortcutAdapter(
    context: Context,
    val clickCallback: FragmentCallbackAdapter
) : DelegateAdapterDelegate<HomePageShortcutEntity, ShortcutViewHolder>(
    modelClass = HomePageShortcutEntity::class.java
) {


    /**
     * The Hilt entry point is imported under an alias. Holders reach this loader through
     * viewHolder.adapter instead of holding their own.
     */
    val imageLoader: ImageLoader =
        EntryPointAccessors.fromApplication(context, ImageLoaderEntryPoint::class.java).getImageLoader()

    // ------------------------------------------------------------------------
    // ViewHolder Creation
    // ------------------------------------------------------------------------

    override fun createViewHolder(parent: ViewGroup): ShortcutViewHolder {
        val binding = ItemHomeShortcutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ShortcutViewHolder(this, binding)
    }

    // ------------------------------------------------------------------------
    // Bind ViewHolder with Data
    // ------------------------------------------------------------------------

    override fun bindViewHolder(
        model: HomePageShortcutEntity,
        viewHolder: ShortcutViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {

        val binding = viewHolder.binding
        // The animation restarts on every bind, including rebinds of a holder already on screen.
        viewHolder.itemView.startAnimation(
            AnimationUtils.loadAnimation(
                viewHolder.itemView.context,
                R.anim.scale_in_tv
            )
        )

        model.let { item ->
            item.toString()

            binding.title.text = item.title

            // activeImageUrl must be non-null. A null value throws NullPointerException after the
            // title is set but before the click listener is attached.
            viewHolder.adapter.imageLoader.loadUrl(
                imageView = binding.icon,
                url = item.activeImageUrl!!,
            )


            binding.parent.setDebouncedClickListener(
                FragmentDispatchLambda(9, viewHolder.adapter, item)
            )
        }


    }
}

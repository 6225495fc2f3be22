/*
 * Builds a list row that shows a label and an image. Both views are looked up once when the holder
 * is created. The row's click listener is also set once: it gets this holder, the list provider
 * and the host callbacks, with kind 1.
 */
package shop.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.image.ImageLoader
import app.dispatch.ProviderLambda
import app.navigation.actions.ShopHostCallbacks
import app.introlist.ItemClickListener
import com.telnorio.ewano.R

class ImageTextViewHolder(
    view: View,
    onItemClicked: ShopHostCallbacks,
    val imageUtil: ImageLoader,
    listProvider: ProviderLambda
) : RecyclerView.ViewHolder(view) {

    /**
     * The `!!` makes holder creation fail at once if the inflated layout lacks `label_view` or
     * `image_view`, rather than failing later when the row is bound.
     */
    val titleTextView: TextView = view.findViewById<TextView>(R.id.label_view)!!
    val imageView: ImageView = view.findViewById<ImageView>(R.id.image_view)!!

    /**
     * The listener is attached in `init`, not at bind time, so each holder gets exactly one
     * listener for its whole life and rebinding never replaces it.
     */
    init {
        view.setOnClickListener(
            ItemClickListener(
                owner = this,
                value = listProvider,
                extra = onItemClicked,
                kind = 1
            )
        )
    }
}

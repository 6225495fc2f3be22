/*
 * Shows ServiceCodeEntity items in a RecyclerView through a delegate adapter. createViewHolder
 * inflates the item layout and verifies its views, and bindViewHolder fills a row with its title,
 * a status-dependent image and an optional badge. Images go through an ImageLoader taken from the
 * application's Hilt entry point, and taps are forwarded to the CallbackDispatcher passed in.
 */
package app.services.ui

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemBuySharjChartServicesBinding
import app.di.AppComponent
import app.image.ImageLoader
import dagger.hilt.android.EntryPointAccessors
import app.ui.delegates.DelegateAdapterDelegate
import app.violation.CallbackDispatcher
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.ServiceCodeEntity
import com.google.android.material.card.MaterialCardView
import java.util.ArrayList

class ServiceCodeAdapter(
    context: Context,
    val onItemClick: CallbackDispatcher
) : DelegateAdapterDelegate<Any, RecyclerView.ViewHolder>(ServiceCodeEntity::class.java) {
    /**
     * Shared by all rows and overwritten on every bind, so it holds the URL of the row bound last,
     * not that of any particular visible row.
     */
    var imageUrl: String = ""
    /**
     * Resolved once at construction from the application context's AppComponent entry point, whose
     * remoteConfigStore is typed as ImageLoader.
     */
    val imageLoader: ImageLoader = EntryPointAccessors.fromApplication(context, AppComponent::class.java).remoteConfigStore

    override fun bindViewHolder(
        model: Any, viewHolder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int
    ) {
        model as ServiceCodeEntity
        (viewHolder as GroupViewHolder).binding.apply {
            title.text = model.title
            title.isSelected = true
            // an empty status counts as active, a missing one does not
            imageUrl =
                if (model.status?.ifEmpty { "ACTIVE" } == "ACTIVE") {
                    model.activeImageUrl.toString()
                } else {
                    model.inactiveImageUrl.toString()
                }
            // The loader gets the chosen URL together with both the image view and its rlImage
            // container.
            imageLoader.loadWithShimmer(img, imageUrl, rlImage, null)
            // The badge is shown for items that have one and hidden otherwise, so a recycled row
            // does not keep a badge from an earlier item.
            if (model.hasBadge) {
                model.badge?.content
                cardNews.visibility = View.VISIBLE
                tvNews.text = model.badge?.content
                // Color.parseColor accepts forms such as "#RRGGBB" and throws
                // IllegalArgumentException for anything else, so the badge color must arrive in
                // such a form.
                cardNews.setCardBackgroundColor(Color.parseColor(model.badge?.color.toString()))
            } else {
                cardNews.visibility = View.GONE
            }
            // The click passes the bound model and its position to the adapter's onItemClick; the
            // page is not known here.
            root.setOnClickListener { onItemClick.invoke(model, position, null) }
        }
    }

    /**
     * Inflates item_buy_sharj_chart_services through AppHelpers.inflateItem, then checks the
     * required ids in order, with i naming the id under check so the first missing one is
     * reported. The inflated root must be a FrameLayout for the cast below, and container is
     * checked but not kept.
     */
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val binding =
            kotlin.collections.AppHelpers.inflateItem(parent, "parent", R.layout.item_buy_sharj_chart_services, parent, false)
        var i = R.id.container
        if (ViewBindings.findChildViewById<ConstraintLayout>(binding, R.id.container) != null) {
            i = R.id.tvNews
            val tvNews: TextView? = ViewBindings.findChildViewById(binding, R.id.tvNews)
            if (tvNews != null) {
                i = R.id.cardNews
                val cardNews: MaterialCardView? = ViewBindings.findChildViewById(binding, R.id.cardNews)
                if (cardNews != null) {
                    i = R.id.img
                    val img: ImageView? = ViewBindings.findChildViewById(binding, R.id.img)
                    if (img != null) {
                        i = R.id.rlImage
                        val rlImage: ConstraintLayout? = ViewBindings.findChildViewById(binding, R.id.rlImage)
                        if (rlImage != null) {
                            i = R.id.title
                            val title: TextView? = ViewBindings.findChildViewById(binding, R.id.title)
                            if (title != null) {
                                val bind1 = ItemBuySharjChartServicesBinding(
                                    (binding as FrameLayout),
                                    cardNews,
                                    img,
                                    rlImage,
                                    title,
                                    tvNews
                                )
                                return GroupViewHolder(
                                    this,
                                    bind1
                                )
                            }
                        }
                    }
                }
            }
        }
        // The message carries the package-qualified resource name of the first missing view.
        val resourceName = binding.resources.getResourceName(i)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}

/*
 * Adapter delegate for MoreItemEntity rows. createViewHolder inflates the row layout and looks up
 * its six child views one at a time; if one is missing, it fails at once and names that view.
 * bindViewHolder fills in the icon, title, optional badge and enabled or disabled colours. It then
 * picks a trailing element by item type and sets a debounced click. The icon comes from a local
 * drawable or else from a URL through imageLoader. updateAvailable is fixed at construction and
 * decides how the update row is worded and coloured.
 */
package app.ui.list

import dagger.hilt.android.EntryPointAccessors
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R
import com.telnorio.ewano.databinding.MoreItemViewBinding
import com.telnorio.ewano.core.data.source.entity.more.MoreItemEntity
import com.telnorio.ewano.core.data.source.entity.more.MoreType
import com.google.android.material.card.MaterialCardView
import app.helpers.setDebouncedClickListener
import app.ui.delegates.DelegateAdapterDelegate
import app.di.AppComponent as ImageLoaderEntryPoint

class MoreItemAdapter(
    private val context: Context,
    private val updateAvailable: Boolean,
    private val itemClick: (Any) -> Unit,
) : DelegateAdapterDelegate<Any, ViewHolder>(MoreItemEntity::class.java) {

    /**
     * Resolved once per adapter from the application's Hilt entry point; used only for items
     * without a local drawable.
     */
    private val imageLoader = EntryPointAccessors.fromApplication(context, ImageLoaderEntryPoint::class.java).remoteConfigStore

    override fun createViewHolder(inflater: ViewGroup): ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(inflater.context).inflate(R.layout.more_item_view, inflater, false)
        // missingId names the view being looked up, for the error message
        var missingId = 2131362199
        // Each lookup runs only if the previous one succeeded, and missingId is moved forward
        // before it, so a null result still names the view that was looked for.
        val badgeText = ViewBindings.findChildViewById<TextView>(view, 2131362199)
        if (badgeText != null) {
            missingId = 2131362202
            val badgeCard = ViewBindings.findChildViewById<MaterialCardView>(view, 2131362202)
            if (badgeCard != null) {
                missingId = 2131362467
                val arrowIcon = ViewBindings.findChildViewById<ImageView>(view, 2131362467)
                if (arrowIcon != null) {
                    missingId = 2131363392
                    val moreItemIv = ViewBindings.findChildViewById<ImageView>(view, 2131363392)
                    if (moreItemIv != null) {
                        missingId = 2131363393
                        val titleText = ViewBindings.findChildViewById<TextView>(view, 2131363393)
                        if (titleText != null) {
                            missingId = 2131364387
                            val statusText = ViewBindings.findChildViewById<TextView>(view, 2131364387)
                            if (statusText != null) {
                                // The root is cast to RelativeLayout; a root of any other type
                                // throws ClassCastException.
                                return MoreItemViewHolder(
                                    this,
                                    MoreItemViewBinding(view as RelativeLayout, badgeText, badgeCard, arrowIcon, moreItemIv, titleText, statusText)
                                )
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun bindViewHolder(
        item: Any,
        holder: ViewHolder,
        payloads: ArrayList<Any>,
        position: Int
    ) {
        item as MoreItemEntity
        holder as MoreItemViewHolder
        with(holder) {
            with(binding) {
                // An imageSrc of -1 means there is no local drawable; a null imageUrl is passed on
                // as an empty string.
                if (item.imageSrc != -1)
                    moreItemIv.setImageResource(item.imageSrc)
                else {
                    imageLoader.loadUrl(
                        moreItemIv,
                        item.imageUrl.orEmpty()
                    )
                }
                moreItemTitle.text = item.title
                // The badge is shown only for a non-null badgeEntity and hidden otherwise, so a
                // recycled row never keeps an earlier item's badge.
                with(item.badgeEntity) {
                    if (this != null) {
                        badgeLayout.isVisible = true
                        badgeText.text = item.badgeEntity?.content
                        // parseColor throws IllegalArgumentException for any text it cannot read
                        // as a colour.
                        badgeLayout.setCardBackgroundColor(Color.parseColor(item.badgeEntity?.bgColor.toString()))
                        // The badge text colour is changed only when a colour is given.
                        item.badgeEntity?.color?.let { badgeText.setTextColor(Color.parseColor(it)) }
                    } else {
                        badgeLayout.isVisible = false
                    }
                }

                // Disabled items draw the title and arrow in textSecondary; all other items use
                // foreground.
                val backColor = ContextCompat.getColor(
                    root.context,
                    if (item.isDisabled) R.color.textSecondary else R.color.foreground
                )
                binding.moreItemTitle.setTextColor(backColor)
                val tintColor = ContextCompat.getColor(
                    root.context,
                    if (item.isDisabled) R.color.textSecondary else R.color.foreground
                )

                arrowIcon.setColorFilter(tintColor)

                // Every branch sets the visibility of both statusText2 and arrowIcon, so a
                // recycled holder carries no state over from a row of another type.
                if (item.type == MoreType.UPDATE) {
                    statusText2.isVisible = true
                    arrowIcon.isVisible = false
                    // When updateAvailable is set, the text uses the success colour and
                    // update_available; otherwise it uses textPlaceholder and no_new_version.
                    statusText2.setTextColor(
                        ContextCompat.getColor(
                            root.context,
                            if (updateAvailable) R.color.success else R.color.textPlaceholder
                        )
                    )
                    statusText2.text =
                        context.getString(if (updateAvailable) R.string.update_available else R.string.no_new_version)
                } else if (item.type==MoreType.APP_VERSION) {
                    statusText2.isVisible = true
                    // major.minor.patch, without any suffix after '-'
                    val version = "3.9.4".split('.')
                    // For 3.9.4 the parts are 3, 9 and 4; the last part is split on '-' and only
                    // its first piece is kept, which gives 3.9.4.
                    statusText2.text=version[0]+"."+version[1]+"."+version[2].split('-').first()
                    statusText2.setTextColor(ContextCompat.getColor(root.context, R.color.textSecondary))
                    arrowIcon.isVisible=false
                } else {
                    statusText2.isVisible = false
                    arrowIcon.isVisible = true
                }

                // Set for every item, disabled ones included; itemClick receives the whole
                // MoreItemEntity.
                root.setDebouncedClickListener(callback = { itemClick(item) })
            }
        }
    }
}

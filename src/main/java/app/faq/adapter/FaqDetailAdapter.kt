/*
 * Renders an expandable question-and-answer row for FaqEntity items inside a delegate-based
 * RecyclerView adapter. createViewHolder inflates the row, resolves each required child view in a
 * fixed order and wraps them in an ItemFaqDetailBinding. That binding lives in a
 * FaqDetailViewHolder, which also points back to this adapter. bindViewHolder uses the model's
 * isShow flag to open or close the answer, the arrow and the cover image. It also compares the
 * holder's position with expandedPosition to choose the footer divider. State shared across rows
 * lives in expandedPosition and in each model's isShow, and bind only reads them.
 */
package app.faq.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import app.violation.CallbackDispatcher

import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.new_design.faq.DynamicRatioImageView

import com.telnorio.ewano.databinding.ItemFaqDetailBinding
import app.ui.delegates.DelegateAdapterDelegate
import app.di.AppComponent
import app.helpers.makeGone
import app.helpers.makeInvisible
import app.helpers.makeVisible
import app.image.ImageLoader
import app.introlist.ItemClickListener
import dagger.hilt.android.EntryPointAccessors
import views.ViewInflater

import java.util.Objects

class FaqDetailAdapter(
    context: Context,
    val callback: CallbackDispatcher
) : DelegateAdapterDelegate<FaqEntity, RecyclerView.ViewHolder>(FaqEntity::class.java) {
    /**
     * Resolved once per adapter from the application-level Hilt entry point; the result is cast to
     * AppComponent before the getter is called. bindViewHolder reaches this field through
     * holder.adapter.
     */
    val imageLoader: ImageLoader = (EntryPointAccessors.fromApplication(
        context,
        AppComponent::class.java
    ) as AppComponent).getRemoteConfigStore()
    /**
     * Starts at -1, which no valid adapter position equals, so while it stays -1 every bound row
     * shows its footer divider.
     */
    var expandedPosition = -1

    /**
     * The cast requires a FaqDetailViewHolder, and any other holder type throws
     * ClassCastException. Every view state is set on both branches, because a recycled holder
     * keeps whatever the previous model left.
     */
    override fun bindViewHolder(model: FaqEntity, viewHolder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {

                val holder = viewHolder as FaqDetailViewHolder
                // This is the holder's own adapter reference, which createViewHolder fills with
                // this instance; it supplies the image loader and expandedPosition.
                val adapter = holder.adapter
                Objects.toString(payloads)
                with(holder.binding) {
                    this.textView.text=model.question
                    this.descTv.text=model.answer
                    val arrowButton = this.arrowIv
                    // Open and closed stay in step: isShow true shows the answer and turns the
                    // arrow to 180 degrees, while false hides the answer and resets the rotation
                    // to 0.
                    this.answerLayout.isVisible = model.isShow
                        arrowButton.rotation = if (model.isShow) 180f else 0f


                    val ratioImageView = this.coverIv as DynamicRatioImageView
                    // Clearing the drawable first stops a recycled row from showing the previous
                    // item's picture while a new load runs or when the cover is hidden.
                    ratioImageView.setImageDrawable(null)
                    // The cover appears only for an open item with a non-empty URL. A null or
                    // empty imageUrl, or a closed item, hides it through makeGone.
                    if (model.isShow && model.imageUrl?.isNotEmpty() == true) {
                        ratioImageView.makeVisible()
                        ImageLoader.loadTransformed(adapter.imageLoader, ratioImageView, model.imageUrl)
                    } else {
                        ratioImageView.makeGone()
                    }
                        // A new listener is attached on each bind, so a reused row reports the
                        // model and holder it currently shows rather than the ones it held before.
                        this.root.setOnClickListener(
                            ItemClickListener(adapter, model, holder, 5)
                        )
                    // The top divider is hidden for the first question and shown for every other
                    // item, using makeInvisible rather than makeGone.
                    if (model.isFirstQuestion) {
                        this.firstDivider.makeInvisible()
                    } else {
                        this.firstDivider.makeVisible()
                    }

                    // The footer divider is hidden only when holder.bindingAdapterPosition equals expandedPosition.
                    if(holder.bindingAdapterPosition == adapter.expandedPosition ){
                        this.secondDivider.makeInvisible()
                    }else{
                        this.secondDivider.makeVisible()

                    }
                }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

            // Inflates the row layout without attaching it to parent, since RecyclerView attaches
            // item views itself.
            val view = ViewInflater.inflate(parent, 2131558770, parent, false)
            // Id reported when a required child view is missing
            var missingId = 2131362617
            // Each child is looked up in turn, and missingId moves to the next id just before that
            // lookup. Example: if coverIv and answerLayout are found but descTv is not, missingId
            // holds descTv's id when control falls through to the throw.
            val coverIv = ViewBindings.findChildViewById(view, 2131362617) as DynamicRatioImageView?
            if (coverIv != null) {
                missingId = 2131362714
                val answerLayout = ViewBindings.findChildViewById(view, 2131362714) as LinearLayout?
                if (answerLayout != null) {
                    missingId = 2131362715
                    val descTv = ViewBindings.findChildViewById(view, 2131362715) as TextView?
                    if (descTv != null) {
                        missingId = 2131362844
                        val arrowIv = ViewBindings.findChildViewById(view, 2131362844) as ImageView?
                        if (arrowIv != null) {
                            // The inflated root must be a ConstraintLayout.
                            val rootLayout = view as ConstraintLayout
                            missingId = 2131362927
                            val firstDivider = ViewBindings.findChildViewById(view, 2131362927) as View?
                            if (firstDivider != null) {
                                missingId = 2131362983
                                val secondDivider = ViewBindings.findChildViewById(view, 2131362983) as View?
                                if (secondDivider != null) {
                                    missingId = 2131364107
                                    val textFrame = ViewBindings.findChildViewById(view, 2131364107) as FrameLayout?
                                    if (textFrame != null) {
                                        missingId = 2131364112
                                        val questionTv = ViewBindings.findChildViewById(view, 2131364112) as TextView?
                                        if (questionTv != null) {
                                            // Reached only when all eight child views are
                                            // non-null. The holder stores this adapter so that
                                            // bind can reach imageLoader and expandedPosition.
                                            val containerBinding = ItemFaqDetailBinding(rootLayout, coverIv, answerLayout, descTv,
                                                arrowIv, firstDivider, secondDivider, textFrame, questionTv)
                                            return FaqDetailViewHolder(
                                                this,
                                                binding = containerBinding
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Any null lookup falls through to here, and getResourceName turns the recorded id
            // into its resource name for the message.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

}

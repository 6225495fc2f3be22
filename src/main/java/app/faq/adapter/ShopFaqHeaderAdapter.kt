/*
 * Shows a FaqEntity as a header row carrying its title and its answer text. createViewHolder
 * inflates the layout, checks the answer view and then the subtitle view, and builds a
 * LinearTextBinding around them. It hands that binding to a ShopFaqHeaderViewHolder that also
 * keeps this adapter. bindViewHolder then writes model.title and model.answer into the two text
 * views.
 */
package app.faq.adapter

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.core.data.source.entity.more.FaqEntity

import app.ui.binding.LinearTextBinding
import app.ui.delegates.DelegateAdapterDelegate
import app.helpers.makeVisible
import views.ViewInflater

import java.util.Objects

class ShopFaqHeaderAdapter(
) : DelegateAdapterDelegate<FaqEntity, RecyclerView.ViewHolder>(FaqEntity::class.java) {
    val tag: String = "ShopFaqHeaderAdapter"

    /**
     * The holder must be a ShopFaqHeaderViewHolder, or the cast throws ClassCastException. The
     * answer view (descTv, held as privacyInfo) is made visible on every bind, so a recycled row
     * always shows its answer.
     */
    override fun bindViewHolder(model: FaqEntity, viewHolder: RecyclerView.ViewHolder, payloads: ArrayList<Any>, position: Int) {

                val holder = viewHolder as ShopFaqHeaderViewHolder
                val adapter = holder.adapter
                adapter.tag
                Objects.toString(model)
                with(holder.binding) {
                    this.privacySubtitle.text=model.title
                    this.privacyInfo.makeVisible()
                    this.privacyInfo.text=model.answer
                }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {

            val view = ViewInflater.inflate(parent, 2131558771, parent, false)
            // Id reported when a required child view is missing
            var missingId = 2131362715
            val descTv = ViewBindings.findChildViewById(view, 2131362715) as TextView?
            if (descTv != null) {
                // The root is cast only after descTv is found. A root that is not a LinearLayout
                // throws ClassCastException rather than the missing-view exception.
                val layout = view as LinearLayout
                val subtitle = ViewBindings.findChildViewById(view, 2131364112) as TextView?
                if (subtitle != null) {
                    // LinearTextBinding takes the root first, then the answer view, then the
                    // subtitle view.
                    val containerBinding = LinearTextBinding(layout, descTv, subtitle)
                    return ShopFaqHeaderViewHolder(
                        this,
                        binding = containerBinding
                    )
                }
                // Set after the failed subtitle lookup rather than before it. The throw still
                // names descTv's id when descTv is absent, and the subtitle's id when only the
                // subtitle is absent.
                missingId = 2131364112
            }
            // getResourceName converts the recorded id into its resource name for the message.
            throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(missingId)))
    }

}

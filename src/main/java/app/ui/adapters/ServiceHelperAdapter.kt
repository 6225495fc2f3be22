/*
 * Binds ServiceHelperSectionEntity help sections into expandable rows of a delegate-based
 * RecyclerView list. Each bind sets the title and a Glide-loaded image, and joins the description,
 * subtitle and body lines into one text block. It uses model.isShow to show or hide that block and
 * turn the open arrow. Taps on the row layout go through a debounced BuyClickHandler given the
 * adapter, model and holder. createViewHolder builds ServiceHelperLayoutBinding by hand and throws
 * NullPointerException naming the first required child view it cannot find.
 */
package app.ui.adapters

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnorio.ewano.databinding.ServiceHelperLayoutBinding
import app.callbacks.BuyClickHandler
import app.helpers.NONE
import app.helpers.setDebouncedClickListener
import app.ui.delegates.DelegateAdapterDelegate
import android.view.LayoutInflater
import app.violation.ViewCallbackAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.telnorio.ewano.R
import com.telnorio.ewano.core.data.source.entity.config.ServiceHelperSectionEntity
import androidx.viewbinding.ViewBindings

class ServiceHelperAdapter(callback: ViewCallbackAdapter) :
    DelegateAdapterDelegate<ServiceHelperSectionEntity, ServiceHelperViewHolder>(
        ServiceHelperSectionEntity::class.java
    ) {
    val callback: ViewCallbackAdapter
    override fun bindViewHolder(
        model: ServiceHelperSectionEntity,
        viewHolder: ServiceHelperViewHolder,
        payloads: ArrayList<Any>, position: Int
    ) {

        model.title
        val binding: ServiceHelperLayoutBinding = viewHolder.binding
        binding.helperTitle.setText(model.title)
        // Glide is scoped to the row's context, and into() replaces any earlier request on
        // helperImg when the holder is reused.
        val imageRequest: RequestBuilder<Drawable> = Glide.with(binding.root.getContext())
            .load(model.imageUrl)
        imageRequest.into(binding.helperImg)
        // The plus chain runs first, then the description is prepended, giving description,
        // newline, subtitle, newline; for example "A" and "B" give "A\nB\n".
        var post: String = model.description + "\n"
            .plus(model.subTitle).plus("\n")
        // Each body line is appended with its own trailing newline, so body lines ["x", "y"]
        // extend "A\nB\n" to "A\nB\nx\ny\n"; an empty list leaves it unchanged.
        val iterator: Iterator<String> = model.bodySectionList.iterator()
        while (iterator.hasNext()) {
            val line: String = iterator.next()
            post = post.plus(line).plus("\n")
        }
        model.description
        // isShow true gives VISIBLE with the arrow at 180 degrees; false gives GONE with the arrow
        // at 0.
        val visibility: Int = if (model.isShow) View.VISIBLE else View.GONE
        val content: TextView = binding.helperContent
        content.setVisibility(visibility)
        val f: Float = if (model.isShow) 180.0f else 0.0f
        binding.helperOpen.setRotation(f)
        content.setText(post as CharSequence)
        NONE
        val helpView: ConstraintLayout = binding.helperLayout
        // Debounced, so rapid repeat taps on the row do not fire the handler more than once in
        // quick succession.
        helpView.setDebouncedClickListener(BuyClickHandler(viewHolder.adapter, model, viewHolder, 6))
    }

    override fun createViewHolder(parent: ViewGroup): ServiceHelperViewHolder {
        // Inflated with attachToRoot false so the RecyclerView can add the row itself.
        val inflate: View = LayoutInflater.from(parent.context).inflate(R.layout.service_helper_layout, parent, false)
        // Children are checked in the order content, image, open arrow, title; the first one
        // missing decides which resource name the exception carries.
        val id_helper_content: TextView? =
            ViewBindings.findChildViewById(inflate, R.id.helper_content) as TextView?
        if (id_helper_content != null) {
            val id_helper_img: ImageView? =
                ViewBindings.findChildViewById(inflate, R.id.helper_img) as ImageView?
            if (id_helper_img != null) {
                // The root must be a ConstraintLayout, or this cast throws ClassCastException.
                val root: ConstraintLayout = inflate as ConstraintLayout
                val id_helper_open: ImageView? =
                    ViewBindings.findChildViewById(inflate, R.id.helper_open) as ImageView?
                if (id_helper_open != null) {
                    val id_helper_title: TextView? =
                        ViewBindings.findChildViewById(inflate, R.id.helper_title) as TextView?
                    if (id_helper_title != null) {
                        // The root ConstraintLayout fills both the root slot and the helperLayout
                        // slot, so helperLayout clicks cover the whole row.
                        val binding: ServiceHelperLayoutBinding = ServiceHelperLayoutBinding(
                            root, id_helper_content, id_helper_img,
                            root, id_helper_open, id_helper_title
                        )
                        return ServiceHelperViewHolder(this, binding)
                    } else {
                        // getResourceName turns the id into its full resource name for the
                        // message.
                        val id: String =
                            "Missing required view with ID: " + inflate.getResources()
                                .getResourceName(R.id.helper_title)
                        throw NullPointerException(id)
                    }
                } else {
                    val id: String =
                        "Missing required view with ID: " + inflate.getResources()
                            .getResourceName(R.id.helper_open)
                    throw NullPointerException(id)
                }
            } else {
                val id: String =
                    "Missing required view with ID: " + inflate.getResources()
                        .getResourceName(R.id.helper_img)
                throw NullPointerException(id)
            }
        } else {
            val id: String =
                "Missing required view with ID: " + inflate.getResources()
                    .getResourceName(R.id.helper_content)
            throw NullPointerException(id)
        }
    }

    init {
        this.callback = callback
    }
}

/*
 * Turns an inflated support screen root view into a FragmentPrileRaSupportBinding after checking
 * that four required child views exist. The lookups run in a fixed order: internet, sms, image,
 * then voice. Each included layout is bound as it is found, and the first missing view ends the
 * chain.
 */
package prilera

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.telnorio.ewano.databinding.FragmentPrileRaSupportBinding
import app.ui.binding.IncludedLayoutBinding
import androidx.viewbinding.ViewBindings
import com.telnorio.ewano.R

class PrileRaSupportBinder(
    arity: Int, owner: Class<*>,
    name: String, signature: String,
    flags: Int

) : Function1<View, FragmentPrileRaSupportBinding> {

    override fun invoke(p0: View): FragmentPrileRaSupportBinding {
        val p1 = p0
        // i always holds the id of the latest lookup, so the failure message below names exactly
        // the view that was missing.
        var i: Int
        p1.let {
            i = R.id.internetSupport
            val internetView = ViewBindings.findChildViewById<View>(p1, i)
            if (internetView != null) {
                val itemBinding0 = IncludedLayoutBinding.bind(internetView)
                i = R.id.smsSupport
                val smsView = ViewBindings.findChildViewById<View>(p1, i)
                if (smsView != null) {
                    val itemBinding2 = IncludedLayoutBinding.bindVariant(smsView)
                    i = R.id.supportImage
                    val imageView = ViewBindings.findChildViewById(p1, i) as ImageView?
                    if (imageView != null) {
                        i = R.id.voiceSupport
                        val voiceView = ViewBindings.findChildViewById<View>(p1, i)
                        if (voiceView != null) {
                            val itemBinding1 = IncludedLayoutBinding.bind(voiceView)
                            // The root must be a LinearLayout, or this cast throws
                            // ClassCastException before binding.
                            p1 as LinearLayout
                            return FragmentPrileRaSupportBinding.bind(p0)
                        }
                    }
                }
            }
            // This is reached only when a lookup returns null, and the resource name of that id
            // goes into a NullPointerException.
            val p=p1.resources.getResourceName(i)
            throw NullPointerException("Missing required view with ID: $p")
        }

    }
    companion object {
        /**
         * Shared instance with arity 1, owned by FragmentPrileRaSupportBinding, flags 0.
         */
        val binder=PrileRaSupportBinder(1, FragmentPrileRaSupportBinding::class.java,"bind", "bind(Landroid/view/View;)Lcom/telnorio/ewano/databinding/FragmentPrileRaSupportBinding;", 0)
    }
}

package app.packagefilter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.telnorio.ewano.R
import com.telnorio.ewano.ui.view.GreenTickImageView

/** An operator row of the package screen (item_package_operator): the operator card, which holds the logo (iv_icon). */
class OperatorItemBinding(val root: View, val spOperator: GreenTickImageView) {
    companion object {
        /** Inflated without attaching; the list adds the row itself. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): OperatorItemBinding {
            val root = inflater.inflate(R.layout.item_package_operator, parent, false)
            return OperatorItemBinding(root, root.findViewById<GreenTickImageView>(R.id.spOperator)!!)
        }
    }
}

/** Loads an operator's logo into the row's icon, when the row has one. */
internal fun app.image.ImageLoader.loadUrl(imageView: android.widget.ImageView?, url: String) = imageView?.let { loadUrl(it, url) }

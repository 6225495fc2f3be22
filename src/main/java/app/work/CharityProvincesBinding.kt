package app.work

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.ViewCompat
import com.telnorio.ewano.R

/**
 * Binding of a one-view item layout: the inflated root is itself the text view, so it fills both
 * slots. kind tells which item layout it was made for.
 */
class CharityProvincesBinding(val kind: Int, val root: View, val textView: View) {
    /** The text view, as the list adapters name it. */
    val titleView: View get() = textView

    /** The root, as the list adapters name it. */
    val rootView: View get() = root

    /** The name text of a name row (item_province_name). */
    val tvProvinceName: TextView get() = textView as TextView

    companion object {
        /** A name row of the car body lists (kind 2: a LinearLayout holding the name), not attached to [parent]. */
        fun inflate(inflater: LayoutInflater, parent: ViewGroup): CharityProvincesBinding {
            val root = inflater.inflate(R.layout.item_province_name, parent, false)
            return CharityProvincesBinding(2, root, ViewCompat.requireViewById<TextView>(root, R.id.tvProvinceName))
        }
    }
}

/*
 * Holds the icon and title views of a category row and pads the icon evenly on all four sides when
 * the holder is created.
 */
package shop.home

import android.content.res.Resources
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.telnorio.ewano.R

class CategoryViewHolder(
    view: View,
    imageUtil: ImageLoader,
    onCategoryClicked: Function2<*, *, *>
) : RecyclerView.ViewHolder(view) {

    val imageUtil: ImageLoader = imageUtil
    val onCategoryClicked: Function2<*, *, *> = onCategoryClicked
    /**
     * Both lookups assert non-null, so the layout must contain these ids.
     */
    val ivIcon = view.findViewById<ImageView>(R.id.imv_icon)!!
    val title = view.findViewById<TextView>(R.id.txt_title)!!

    init {
        // Converts 12 dp by the system density, rounding by adding 0.5 and truncating: at density
        // 2.625, 31.5 + 0.5 gives 32 pixels.
        val dpAsPixels: Int = (12.0f * Resources.getSystem().getDisplayMetrics().density + 0.5f).toInt()
        ivIcon.setPadding(dpAsPixels, dpAsPixels, dpAsPixels, dpAsPixels)
    }
}

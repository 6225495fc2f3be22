/*
 * Caches the views of one FAQ row for the adapter to fill, and carries the image loader used for
 * its cover image.
 */
package shop.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.image.ImageLoader
import com.telnorio.ewano.R

class FaqViewHolder(
    view: View,
    imageUtil: ImageLoader
) : RecyclerView.ViewHolder(view) {

    val imageUtil:ImageLoader = imageUtil
    /**
     * Each lookup asserts non-null, so a layout missing any of these six ids fails when the holder
     * is built.
     */
    val question = view.findViewById<TextView>(R.id.txt_faq_question)!!
    val answer = view.findViewById<TextView>(R.id.txt_faq_answer)!!
    val arrowIcon = view.findViewById<ImageView>(R.id.imv_faq_arrow)!!
    val ivCover = view.findViewById<ImageView>(R.id.imv_faq_cover)!!
    val header = view.findViewById<View>(R.id.layout_faq_header)!!
    val border = view.findViewById<View>(R.id.view_item_border)!!
}

package pos

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView

/**
 * Hand binding of a shop row with its tags (layout item_pos_qr), as the card list adapter builds it:
 * the card root, the logo card ([imageView]) and logo ([imageView1]), the tag list, the title and the
 * categories line ([cityTextView]).
 */
class PosQrBinding(
    val root: MaterialCardView,
    val imageView: MaterialCardView,
    val imageView1: ImageView,
    val recyclerView: RecyclerView,
    val textView: TextView,
    val cityTextView: TextView,
)

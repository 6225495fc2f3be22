package shop.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * A shop home row with no data to bind; its click listener is set where it is made.
 */
class ClickableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

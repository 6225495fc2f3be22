/*
 * Holds one services page section with its nested grid's view pool.
 */
package app.services.ui

import androidx.recyclerview.widget.RecyclerView
import com.telnorio.ewano.databinding.ItemServicesPageBinding

class ServicesPageViewHolder(
    val delegate: ServicesPageDelegate,
    val binding: ItemServicesPageBinding,
    val viewPool: RecyclerView.RecycledViewPool
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set once the highlight fade has run, and never reset afterwards.
     */
    var highlightStarted = false
}

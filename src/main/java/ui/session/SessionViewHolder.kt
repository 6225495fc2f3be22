/*
 * Keeps a session card's FiveViewCardBinding and its owning SessionAdapter together for use during
 * binding.
 */
package ui.session

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FiveViewCardBinding

class SessionViewHolder(val adapter: SessionAdapter, val binding: FiveViewCardBinding) : RecyclerView.ViewHolder(binding.root) {

}

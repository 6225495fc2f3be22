/*
 * Holds a bound selectable intro card and the adapter whose selection state it reads.
 */
package app.introlist

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBinding

class SelectableIntroViewHolder(
    val adapter: SelectableIntroAdapter,
    val binding: CardBinding
) : RecyclerView.ViewHolder(binding.rootView)

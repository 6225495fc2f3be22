/*
 * Holds a bound intro card together with the adapter that created it.
 */
package app.introlist

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardBinding

class IntroViewHolder(
    val adapter: IntroAdapter,
    val binding: CardBinding,
) : RecyclerView.ViewHolder(binding.rootView)

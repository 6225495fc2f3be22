/*
 * Holder keeping its PlateSignAdapter and a CardItemBinding whose card is the item view.
 */
package ui.platesign

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.CardItemBinding

class PlateSignViewHolder(
    val listener: PlateSignAdapter,
    val binding: CardItemBinding
) : RecyclerView.ViewHolder(binding.card)

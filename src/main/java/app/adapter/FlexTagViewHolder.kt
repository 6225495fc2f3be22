package app.adapter

import pos.PosQrBinding

import androidx.recyclerview.widget.RecyclerView

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.card.MaterialCardView

import ui.adapters.MultiTypeAdapter as TagSectionAdapter

/**
 * The root view of the binding must be a MaterialCardView; the layout manager is built from its
 * context.
 */
class FlexTagViewHolder(val host: TagSectionAdapter, val binding: PosQrBinding) : RecyclerView.ViewHolder(binding.root as MaterialCardView) {
    val layoutManager: FlexboxLayoutManager = FlexboxLayoutManager((binding.root as MaterialCardView).context).apply {
        // These settings are applied once per holder, when the holder is created: tags run in a row
        // and wrap onto further lines.
        flexDirection = 0
        flexWrap = 1
    }
}

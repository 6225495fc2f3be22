/*
 * Click action for a selectable intro card that reports a tap to the adapter's handler only when
 * the tapped item is not already the selected one.
 */
package app.introlist

import com.telnorio.ewano.core.data.source.entity.config.IntroEntity

class IntroSelectAction(
    private val position: Int,
    private val adapter: SelectableIntroAdapter,
    private val item: IntroEntity,
    private val holder: SelectableIntroViewHolder
) : Function0<Unit> {
    override fun invoke() {
        val position = this.position
        val adapter = this.adapter
        if (position != adapter.selectedPosition) {
            val view = this.holder.binding.cardView
            // The bind-time position decides the check, while the handler receives the holder's
            // current position and the old selection.
            val pos = this.holder.bindingAdapterPosition
            val oldPos = adapter.selectedPosition
            adapter.onItemClick.invoke(this.item, view, pos, oldPos)
        }
    }
}

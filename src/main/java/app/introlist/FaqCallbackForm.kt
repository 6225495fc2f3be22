package app.introlist

import com.telnorio.ewano.core.data.source.entity.more.FaqEntity

/**
 * The FAQ row click in the form ItemClickListener 2 calls it (entity, clicked position, previously expanded
 * position), passed to the adapter's callback as the adapter's own rows do: show toggled, whether the row
 * was the expanded one, the entity.
 */
operator fun ((Boolean, Boolean, FaqEntity) -> Unit).invoke(entity: FaqEntity, position: Int, expandedIndex: Int) =
    this(!entity.isShow, position == expandedIndex, entity)

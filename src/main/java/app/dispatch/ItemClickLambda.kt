package app.dispatch

import ui.charity.DelegateAdapter
import com.telnorio.ewano.core.data.source.entity.charity.CharityCategoryEntity
import com.telnorio.ewano.core.data.source.entity.other.ServiceByCaptionEntity
import kotlin.jvm.internal.Lambda

/**
 * One lambda class serves two click kinds; kind selects how target and payload are cast, so each
 * constructor fixes its own pairing.
 */
class ItemClickLambda private constructor(
    val kind: Int,
    val target: Any?,
    val position: Int,
    val payload: Any?
) : Lambda<Unit>(0), () -> Unit {
    constructor(entity: ServiceByCaptionEntity, adapter: ItemAdapter, position: Int)
            : this(0, entity, position, adapter)

    constructor(callback: DelegateAdapter, position: Int, entity: CharityCategoryEntity)
            : this(1, callback, position, entity)

    override fun invoke() {
        when (kind) {
            // Service item click, forwarded only when the item is enabled
            0 -> {
                val entity = target as ServiceByCaptionEntity; val adapter = payload as ItemAdapter
                // A disabled item swallows the click; the callback is cast to a one-argument
                // function and receives only the position.
                if (entity.enabledItem) (adapter.callback as (Int) -> Unit).invoke(position)
            }

            // Charity category selection; the first pick also becomes the stored selection
            else -> {
                val callback = target as DelegateAdapter; val entity = payload as CharityCategoryEntity
                // -1 means nothing stored yet; only then does the clicked position become the
                // stored selection, so itemClick gets that position twice.
                if (callback.selectedPosition == -1) callback.selectedPosition = position
                callback.itemClick.invoke(entity, position, callback.selectedPosition)
            }
        }
    }
}

/*
 * Appends each emitted card list to the target without clearing it first, so repeated emissions
 * accumulate. Kind 0 expects a plain card list; any other kind expects a ProfileEntity whose
 * attributes hold the cards.
 */
package app.ui.lambda

import kotlinx.coroutines.flow.FlowCollector

class CardListCollector(
    private val kind: Int,
    private val target: ArrayList<com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity>
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> target.addAll(value as List<com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity>)
            else -> target.addAll((value as com.telnorio.ewano.core.data.source.entity.profile.ProfileEntity).attributes.destinationCardsList as MutableList<com.telnorio.ewano.core.data.source.entity.profile.DestinationCardEntity>)
        }
    }
}

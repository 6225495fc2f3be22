/*
 * Cold flow adapter: each collect starts a fresh collection of the repository's plate list flow
 * and routes every emitted list through a PlateItemsFlowCollector that turns it into plate items.
 */
package com.telnorio.ewano.data.usecase.car

import com.telnorio.ewano.core.data.source.entity.car.PlateBodyForAttr
import com.telnorio.ewano.core.data.source.entity.car.PlateItem
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlateItemsFlow(private val source:Flow<List<PlateBodyForAttr>>, private val owner:PlateUseCaseImp):
    Flow<List<PlateItem>> {
    override suspend fun collect(collector: FlowCollector<List<PlateItem>>) {
        source.collect(PlateItemsFlowCollector(collector, owner))
    }
}

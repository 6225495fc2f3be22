/*
 * Serves gift catalogue and order requests by wrapping each call in a cold flow builder. The
 * builder hands this repository, and so its service, plus any id or request to an imported helper
 * class. Collector classes run through collect(collector), while the Flow classes are invoked
 * directly as functions with the collector; both write results into the same FlowCollector.
 * Nothing runs until the returned flow is collected, and each collection creates a new helper, so
 * collecting twice repeats the request.
 */
package com.telnorio.ewano.core.data.repository.gift

import app.gift.flows.BuyGiftCollector
import app.gift.flows.GiftCategoryCollector
import app.gift.flows.GiftCategoryItemsCollector
import app.gift.flows.GiftItemCollector
import app.gift.flows.GiftProductsFlow
import app.gift.flows.OrderDetailsFlow
import app.gift.flows.SubmitOrderFlow
import com.telnorio.ewano.core.data.repository.BaseRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.gift.OrderSubmitGiftReq
import com.telnorio.ewano.core.data.source.remote.webService.GiftWebService
import kotlinx.coroutines.flow.flow

class GiftRepositoryImpl(
    val service: GiftWebService
) : BaseRepository(), GiftRepository {
    override suspend fun getGiftCategory() = flow { GiftCategoryCollector(this@GiftRepositoryImpl).collect(this) }

    val TAG: String = GiftRepositoryImpl::class.java.name

    override suspend fun getGiftCategoryItems(id: String) = flow { GiftCategoryItemsCollector(this@GiftRepositoryImpl, id).collect(this) }

    override suspend fun getGiftItem(id: String) = flow { GiftItemCollector(this@GiftRepositoryImpl, id).collect(this) }
    override suspend fun getGiftProduct(id: String) = flow { GiftProductsFlow(this@GiftRepositoryImpl, id)(this) }


    override suspend fun getGiftOrder(id: String) = flow { OrderDetailsFlow(this@GiftRepositoryImpl, id)(this) }

    override suspend fun buyGift(id: String) = flow { BuyGiftCollector(this@GiftRepositoryImpl, id).collect(this) }
    override suspend fun submitOrderId(orderSubmitGiftReq: OrderSubmitGiftReq) = flow { SubmitOrderFlow(this@GiftRepositoryImpl, orderSubmitGiftReq)(this) }
}

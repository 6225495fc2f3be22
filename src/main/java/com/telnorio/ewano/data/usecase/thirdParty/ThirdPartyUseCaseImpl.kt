/*
 * Most calls hand back the ThirdPartyRepository result unchanged. Shop orders go through an
 * androidx.paging Pager whose source is built over the same repository. Sending an order with its
 * balances is wrapped in a cold flow that re-emits the repository's flow once it is collected.
 */
package com.telnorio.ewano.data.usecase.thirdParty

import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.telnorio.ewano.core.data.repository.thirdParty.ThirdPartyRepository
import com.telnorio.ewano.core.data.source.remote.apiModel.payment.PaymentConfirmUsedBalances
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRequest
import com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase
import com.telnorio.ewano.data.source.paging.ShopOrderPagingSource
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ThirdPartyUseCaseImpl(val thirdPartyRepository: ThirdPartyRepository) : ThirdPartyUseCase {
    val TAG = "ThirdPartyUseCaseImpl"

    override suspend fun generateToken(thirdPartyGenerationTokenRequest: ThirdPartyGenerationTokenRequest) =
        thirdPartyRepository.generateToken(thirdPartyGenerationTokenRequest)

    override suspend fun getGeneratedToken(clientId: String, clientSecret: String, id: String) =
        thirdPartyRepository.getGeneratedToken(clientId, clientSecret, id)

    override suspend fun getShopOrdersCount() =
        thirdPartyRepository.getShopOrdersCount()

    // paged stream of shop orders; paging itself is driven by the paging source
    override suspend fun getShopOrders(size: Int, start: Int) = Pager(
        config = PagingConfig(pageSize = size),
        pagingSourceFactory = { ShopOrderPagingSource(thirdPartyRepository) }
    ).flow

    override suspend fun openBuyNow(serial: String) =
        thirdPartyRepository.openBuyNow(serial)

    /**
     * Typed as Flow<Any?>, so collectors receive untyped items whatever the repository's element
     * type is.
     */
    override suspend fun sendOrderIdAndBalances(
        orderId: String,
        paymentConfirmUsedBalances: PaymentConfirmUsedBalances
    ) = flow<Any?> {
        // The repository call happens only when this flow is collected, and each collection makes
        // a new call. emitAll forwards every item the repository flow emits.
        emitAll(thirdPartyRepository.sendOrderIdAndBalances(orderId, paymentConfirmUsedBalances))
    }


}

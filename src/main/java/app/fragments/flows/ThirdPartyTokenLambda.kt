/*
 * Requests a third-party token with the banner's clientID and scope, and hands every emission to a
 * ForwardingCollector built from 9, the view model and the banner.
 */
package app.fragments.flows

import com.telnorio.ewano.core.data.source.entity.config.BannerTokenEntity
import com.telnorio.ewano.core.data.source.remote.apiModel.thirdParty.ThirdPartyGenerationTokenRequest
import com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase
import com.telnorio.ewano.data.usecase.new_shop.shop.ForwardingCollector
import com.telnorio.ewano.ui.fragments.base.BaseFragmentViewModel

suspend fun ThirdPartyTokenLambda(
    tpuc: ThirdPartyUseCase,
    it: BannerTokenEntity,
    model: BaseFragmentViewModel,
) {
    tpuc.generateToken(
        ThirdPartyGenerationTokenRequest(it.clientID, it.scope)
    ).collect(
        ForwardingCollector(9, model, it)
    )
}

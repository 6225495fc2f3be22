/*
 * Forwards each token response state into the view model's tokenFlow, paired with the banner model
 * that started the request, and follows every pair with a null.
 */
package com.sky.apps.ui.wallet.bamazood

import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenResp
import com.sky.apps.data.localDataModel.BannerTokenModel
import com.sky.apps.data.source.remote.ResponseState
import kotlinx.coroutines.flow.FlowCollector

class TokenStateCollector(
    val vm: BamazoodFragmentVM,
    val model: BannerTokenModel
) : FlowCollector<ResponseState<ProductGenerationTokenResp>> {

    override suspend fun emit(value: ResponseState<ProductGenerationTokenResp>) {
        vm.tokenFlow.emit(Pair(value, model))
        vm.tokenFlow.emit(null)
    }
}

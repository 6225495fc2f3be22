/*
 * Asks the product repository for a service token built from a banner model's client id and scope,
 * and republishes every response state on a shared flow paired with that same banner model. Each
 * response passes through a TokenStateCollector, which emits the pair into tokenFlow and then a
 * null, so observers of tokenState see each result followed by an empty value.
 */
package com.sky.apps.ui.wallet.bamazood

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenReq
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenResp
import com.sky.apps.data.localDataModel.BannerTokenModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.ProductRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class BamazoodFragmentVM
constructor(private val productRepository: ProductRepository, val sp: SharedPref)
    : ViewModel()
{
    private val tag = BamazoodFragmentVM::class.java.simpleName

    // With the default settings there is no replay and no buffer, so values emitted while nothing
    // collects are dropped, and each emit waits for all active collectors.
    val tokenFlow = MutableSharedFlow<Pair<ResponseState<ProductGenerationTokenResp>, BannerTokenModel>?>()
    val tokenState = tokenFlow.asSharedFlow()


    // Each call launches its own coroutine in viewModelScope, which is cancelled when the view
    // model is cleared, so overlapping calls each carry their own banner model.
    fun requestToGenerateTokenForService(bannerTokenModel: BannerTokenModel) {
        Log.i(tag, "requestToGenerateTokenForService: ")
        viewModelScope.launch {
            productRepository.requestToGenerateTokenForProduct( ProductGenerationTokenReq(
                clientId = bannerTokenModel.clientID,
                scope = bannerTokenModel.scope
            ))
                .collect(TokenStateCollector(this@BamazoodFragmentVM, bannerTokenModel))
        }
    }

}

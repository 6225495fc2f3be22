/*
 * Asks the product repository for a token for a tapped banner and republishes each result on a
 * shared flow, paired with the banner model, so the UI can tell which banner it belongs to.
 */
package com.sky.apps.ui.wallet.landing

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenReq
import com.sky.apps.data.apiDataModel.product.ProductGenerationTokenResp
import com.sky.apps.data.localDataModel.BannerTokenModel
import com.sky.apps.data.source.local.SharedPref
import com.sky.apps.data.source.remote.ResponseState
import com.sky.apps.data.source.repository.ProductRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

@HiltViewModel
class WalletLandingViewModel @Inject constructor(
    private val productRepository: ProductRepository,
    sp: SharedPref
) : ViewModel() {
    val tag = WalletLandingViewModel::class.java.simpleName

    /**
     * With default settings there is no replay and no buffer. emit suspends until current
     * collectors take the value, and values emitted with no collector are lost. The nullable
     * element type allows the null marker sent after each event.
     */
    private val mutableTokenEvents =
        MutableSharedFlow<Pair<ResponseState<ProductGenerationTokenResp?>, BannerTokenModel>?>()
    val tokenEvents = mutableTokenEvents.asSharedFlow()
    /**
     * Each call launches its own coroutine, which is cancelled when the view model is cleared.
     * Overlapping requests can therefore interleave their events. Only clientID and scope go into
     * the request, while the title and URLs ride along in the pair.
     */
    fun requestToGenerateTokenForBanner(bannerTokenModel: BannerTokenModel) {
        Log.i(tag, "requestToGenerateTokenForBanner: ")
        viewModelScope.launch {
            productRepository.requestToGenerateTokenForProduct(
                ProductGenerationTokenReq(
                    bannerTokenModel.clientID,
                    bannerTokenModel.scope
                )
            ).collect {
                mutableTokenEvents.emit(Pair(it, bannerTokenModel))
                // every event is followed by null
                mutableTokenEvents.emit(null)
            }
        }

    }
}

package com.telnorio.ewano.ui.fragments.base

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.source.entity.config.BannerTokenEntity
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.ipgCallback.IpgCallbackUseCase
import com.telnorio.ewano.core.domain.thirdParty.ThirdPartyUseCase
import app.di.AppComponent as AppEntryPoint
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.EntryPointAccessors

class BaseFragmentViewModel(
    val configSharedUseCase: ConfigSharedUseCase,
    val ipgCallbackUseCase: IpgCallbackUseCase,
    val coroutineDispatchers: CoroutineDispatchers
) : ViewModel() {

    /**
     * Holds at most one banner token, starting at null; nothing in this class writes to it.
     */
    private val _bannerState = MutableStateFlow<BannerTokenEntity?>(null)
    /**
     * No replay buffer, so a banner result emitted while nothing collects is dropped; emit
     * suspends until each current collector takes the value.
     */
    val bannerEvents = MutableSharedFlow<Any>()
    val bannerEventFlow = bannerEvents.asSharedFlow()

    init {
        MutableSharedFlow<Any>()
    }

    /**
     * Reads the cached or stored configuration on the calling thread.
     */
    fun getConfiguration2(): NewConfigurationEntity = configSharedUseCase.getConfigFromMemoryOrLocal().configuration

    fun getWebViewTimeout(): Long {
        val configuration = configSharedUseCase.getConfigFromMemoryOrLocal().configuration
        return configuration.basic.webViewTimeOut
    }

    fun processBannerToken(
        bannerTokenEntity: BannerTokenEntity,
        context: Context
    ) {
        // The third-party use case is resolved from the given context on each call rather than
        // injected, so each call needs a context that can reach the entry point.
        val thirdPartyUseCase: ThirdPartyUseCase = (EntryPointAccessors.fromApplication(context, AppEntryPoint::class.java) as AppEntryPoint).thirdPartyUseCase
        // The fetch runs on the main-bound viewModelScope and is cancelled when the view model is
        // cleared.
        viewModelScope.launch {
            bannerEvents.emit(thirdPartyUseCase.fetchBannerData(bannerTokenEntity))
        }
    }

    override fun onCleared() {
    }
}

/*
 * Backs fragments with a shared view model that reads the app configuration and starts
 * banner-token and direct-debit work. The configuration getters ask configSharedUseCase on every
 * call. The two action methods take their use cases from the application's AppComponent entry
 * point through the given Context. They then launch a helper in viewModelScope that is handed this
 * view model, so the helper can write its results into the flows below. Any such work is cancelled
 * once the view model is cleared.
 */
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
import app.di.AppComponent
import app.fragments.flows.DirectDebitStatusLambda
import app.fragments.flows.ThirdPartyTokenLambda
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.direct_debit.DirectDebitState
import com.telnorio.ewano.core.data.source.entity.thirdParty.ThirdPartyGenerationTokenEntity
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
     * The direct-debit state last read by getDirectDebitStatus, starting at null.
     */
    val bannerState = MutableStateFlow<DirectDebitState?>(null)
    val bannerEvents = MutableSharedFlow<Pair<ResponseState<ThirdPartyGenerationTokenEntity>, BannerTokenEntity>?>()
    /**
     * bannerEvents has no replay, so a result emitted while nothing collects bannerEventFlow is
     * lost rather than kept for a later collector.
     */
    val bannerEventFlow = bannerEvents.asSharedFlow()

    init {
        MutableSharedFlow<Any>()
    }

    fun getConfiguration2(): NewConfigurationEntity = configSharedUseCase.getConfigFromMemoryOrLocal().configuration

    fun getWebViewTimeout(): Long {
        // Asks the use case each time rather than caching the value, so a newer stored
        // configuration is picked up on the next call.
        val configuration = configSharedUseCase.getConfigFromMemoryOrLocal().configuration
        return configuration.basic.webViewTimeOut
    }

    fun processBannerToken(
        bannerTokenEntity: BannerTokenEntity,
        context: Context
    ) {
        // The use case is looked up at call time, so the Context passed in must belong to an
        // application that provides AppComponent.
        val thirdPartyUseCase: ThirdPartyUseCase = (EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent).thirdPartyUseCase
        // Tied to viewModelScope, so token handling stops if the view model is cleared first.
        viewModelScope.launch {
            ThirdPartyTokenLambda(thirdPartyUseCase, bannerTokenEntity, this@BaseFragmentViewModel)
        }
    }

    fun hasNationalCode(context: Context): Boolean =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java).generalUseCase.hasNationalCode()

    /**
     * Reads the direct-debit status once into bannerState.
     */
    fun getDirectDebitStatus(context: Context) {
        val useCase = EntryPointAccessors.fromApplication(context, AppComponent::class.java).directDebitStatusUseCase
        viewModelScope.launch { DirectDebitStatusLambda(this@BaseFragmentViewModel, useCase) }
    }

    override fun onCleared() {
    }
}

package com.telnorio.ewano.ui.fragments.splash

import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import app.splash.RefreshTokenCall
import app.splash.SplashUpdateCheckCollector
import app.splash.emitResponseStateLambda
import app.splash.hashedConfigFetchLambda
import app.splash.loadConfigAndTimeLambda
import app.splash.shopSectionsLambda
import com.telnorio.ewano.core.data.CoroutineDispatchers
import com.telnorio.ewano.core.data.ResponseState
import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import com.telnorio.ewano.core.domain.app_version.AppVersionCodeUseCase
import com.telnorio.ewano.core.domain.appConfig.ConfigSharedUseCase
import com.telnorio.ewano.core.domain.setting.SavePasswordUseCase
import com.telnorio.ewano.core.domain.shared.ShowAppIntroUseCase
import com.telnorio.ewano.core.domain.wallet.WalletBalanceInMemoryOrLocalOrRemoteUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The splash screen's startup: maintenance check, hashed and full configs, server time, token
 * refresh and update check, each reported to [SplashFragment] through its own flow.
 */
class SplashFragmentViewModel(
    val showAppIntroUseCase: ShowAppIntroUseCase,
    val savePasswordUseCase: SavePasswordUseCase,
    val configSharedUseCase: ConfigSharedUseCase,
    val coroutineDispatchers: CoroutineDispatchers,
    val appVersionCodeUseCase: AppVersionCodeUseCase,
) : ViewModel() {
    val logTag: String = SplashFragmentViewModel::class.java.simpleName
    val dispatchers get() = coroutineDispatchers

    val loadingState = MutableStateFlow(false)
    val errorEvents = MutableStateFlow(false)
    val isNoInternetSheetShowing = MutableStateFlow(false)
    val maintenanceEvents = MutableSharedFlow<Boolean>(replay = 1)
    val navigationEvents = MutableSharedFlow<String>(replay = 1)
    val initEvents = MutableSharedFlow<HashedConfigEntity?>(replay = 1)
    val remoteConfigEvents = MutableSharedFlow<ResponseState<*>>(replay = 1)
    val remoteConfigEventsFlow get() = remoteConfigEvents
    val bannerEvents = MutableSharedFlow<ResponseState<*>>(replay = 1)
    val bannerEventsFlow get() = bannerEvents
    val profileEvents = MutableSharedFlow<ResponseState<*>>(replay = 1)
    val profileEventsFlow get() = profileEvents

    private fun entryPoint(context: Context) = EntryPointAccessors.fromApplication(context, AppComponent::class.java) as AppComponent

    /**
     * Emits the maintenance flag of the stored config; its collector loads the configs when it is off.
     * Before the first config load nothing is stored, so maintenance is not known to be on.
     */
    fun checkMaintenance(context: Context) = viewModelScope.launch(dispatchers.ioDispatchersWithSupervisorJob()) {
        val component = entryPoint(context)
        val stored = component.dataStore().getNewConfigAsync().first() != null
        maintenanceEvents.emit(stored && component.allConfigsFromRemoteUseCase.getMaintenanceModeEnable())
    }

    fun loadAllConfigs(context: Context) = viewModelScope.launch(dispatchers.ioDispatchersWithSupervisorJob()) {
        hashedConfigFetchLambda(EntryPointAccessors.fromApplication(context, AppComponent::class.java), this@SplashFragmentViewModel)
    }

    /** A new hash: the main config is loaded from the server (and stored) before the startup goes on. */
    fun loadRemoteConfigs(context: Context) = viewModelScope.launch(dispatchers.ioDispatchersWithSupervisorJob()) {
        entryPoint(context).allConfigsFromRemoteUseCase.getAllConfigInParallel().collect { state ->
            when (state) {
                is ResponseState.Success<*> -> checkForUpdate(context)
                is ResponseState.Error<*> -> errorEvents.value = true
                else -> Unit
            }
        }
    }

    /** Configs are in place: the sections and the server time are read (handleSuccess), then an update is checked for; its "none" goes on to the intro or the session's refresh. */
    fun checkForUpdate(context: Context) = viewModelScope.launch(dispatchers.ioDispatchersWithSupervisorJob()) {
        handleSuccess(context).join()
        SplashUpdateCheckCollector(this@SplashFragmentViewModel, entryPoint(context).allConfigsFromRemoteUseCase).collect()
    }

    /** Builds the shop sections from the shop config and reads the configs and the server time (at the start, and again once the session is refreshed). */
    fun handleSuccess(context: Context) = viewModelScope.launch(dispatchers.ioDispatchersWithSupervisorJob()) {
        shopSectionsLambda(entryPoint(context))
        loadConfigAndTimeLambda(context, this@SplashFragmentViewModel)
    }

    fun refreshToken(context: Context) = viewModelScope.launch(dispatchers.ioDispatchersWithSupervisorJob()) {
        RefreshTokenCall(context, this@SplashFragmentViewModel).run()
    }

    /** The session is in place: the wallet's balance is read and its state handed on (remoteConfigEvents): home once it is read, else the no-internet sheet. */
    fun continueStartup(context: Context) = viewModelScope.launch(dispatchers.ioDispatchersWithSupervisorJob()) {
        (entryPoint(context).walletBalanceInMemoryOrLocalOrRemoteUseCaseProvider.get() as WalletBalanceInMemoryOrLocalOrRemoteUseCase)
            .updateWalletBalanceFlow().collect { emitResponseStateLambda(this@SplashFragmentViewModel, it as ResponseState<*>) }
    }

    fun shouldDownloadAppIfConfigIsTrue(context: Context): Boolean =
        entryPoint(context).allConfigsFromRemoteUseCase.shouldDownloadFromLinkOrNot()

    fun getDownloadUrl(context: Context): String = entryPoint(context).allConfigsFromRemoteUseCase.getDownloadUrl()
}

/*
 * Loads the config from memory or local storage and runs the config shared use case's preparation
 * steps on it. It then fetches the server time and hands each result to a ServerTimeCollector.
 */
package app.splash

import android.content.Context
import app.callbacks.ServerTimeCollector
import app.di.AppComponent
import dagger.hilt.android.EntryPointAccessors
import com.telnorio.ewano.core.domain.time.SplashTimeUseCase
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel
import java.util.Objects

suspend fun loadConfigAndTimeLambda(
    context: Context,
    viewModel: SplashFragmentViewModel
) {
    // Every prepare call below gets this same entity, except online shops, which receive only its
    // configuration part.
    val configEntity = viewModel.configSharedUseCase.getConfigFromMemoryOrLocal()
    viewModel.configSharedUseCase.prepareShortcuts(configEntity)
    viewModel.configSharedUseCase.prepareBanners(configEntity)
    viewModel.configSharedUseCase.prepareValuePropositions(configEntity)
    viewModel.configSharedUseCase.prepareServicesAndFilter(configEntity)
    viewModel.logTag
    Objects.toString(configEntity.configuration.coreServices)
    viewModel.configSharedUseCase.prepareOnlineShops(configEntity.configuration)
    val splashTimeUseCase: SplashTimeUseCase =
        EntryPointAccessors.fromApplication(context, AppComponent::class.java).splashTimeUseCase
    // The server time is requested only after every preparation call has returned, because the
    // calls run one after another in this coroutine.
    splashTimeUseCase.getServerTime().collect(
        ServerTimeCollector(splashTimeUseCase, viewModel, context, 4)
    )
}

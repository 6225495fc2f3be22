/*
 * Fetches hashed config data from remote through a use case taken from the DI container, and
 * passes each emitted value to a PaymentViewObserver.
 */
package app.splash

import app.di.AppComponent
import com.telnorio.ewano.core.domain.appConfig.HashedConfigUseCase
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel

suspend fun hashedConfigFetchLambda(
    container: AppComponent,
    viewModel: SplashFragmentViewModel
) {
    val hcuc: HashedConfigUseCase = container.hashedConfigUseCaseProvider.get() as HashedConfigUseCase

    // collect suspends until the remote flow completes, so this function returns only after the
    // last emission is handled.
    hcuc.getHashedDataFromRemote().collect(
        PaymentViewObserver(viewModel, 1)
    )
}

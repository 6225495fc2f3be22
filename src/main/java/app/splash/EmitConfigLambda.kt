/*
 * Pushes the given hashed config into the splash view model's initEvents flow, suspending while
 * emit runs.
 */
package app.splash

import com.telnorio.ewano.core.data.source.entity.config.HashedConfigEntity
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel
import java.util.Objects

private suspend fun emitConfigLambda(
    viewModel: SplashFragmentViewModel,
    config: HashedConfigEntity
) {
    viewModel.initEvents.emit(config)
    Objects.toString(config)
}

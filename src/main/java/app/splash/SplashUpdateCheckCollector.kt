/*
 * Runs the remote force-or-soft update check and publishes its result as a navigation event on the
 * splash view model.
 */
package app.splash

import com.telnorio.ewano.core.domain.appConfig.AllConfigsFromRemoteUseCase
import com.telnorio.ewano.ui.fragments.splash.SplashFragmentViewModel

class SplashUpdateCheckCollector(private val model: SplashFragmentViewModel, private val configsUseCase: AllConfigsFromRemoteUseCase) {
    suspend fun collect() {
        model.navigationEvents.emit(configsUseCase.checkIfIsForceUpdateOrSoftUpdate())
        val logTag = model.logTag
        val updateInfo = configsUseCase.checkIfIsForceUpdateOrSoftUpdate()
    }
}

package app.navigation.actions

import com.telnorio.ewano.core.data.BaseState
import com.telnorio.ewano.core.data.source.entity.config.NewConfigurationEntity
import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostViewModel

// Collects the configuration and returns the last one stored on the view model.
suspend fun ShopHostViewModel.loadConfiguration(): NewConfigurationEntity {
    // Suspends until the flow completes, so the configuration returned is the one from the last
    // success; failures and loading leave it unchanged, and the last error is kept.
    var error: BaseState.Error<*>? = null
    sharedConfigUseCase.getConfigurationAsync().collect {
        when (it) {
            is BaseState.Error -> {
                error = it
            }

            is BaseState.Loading -> {

            }

            is BaseState.Success -> {
                configuration = it.data
            }
        }
    }

    // Throws the last error's message if no success ever set the configuration on this view model.
    return configuration ?: throw IllegalStateException(error?.message)
}

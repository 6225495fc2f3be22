package app.navigation.actions

import com.telnorio.ewano.ui.fragments.bottom_navigation.shop.ShopHostViewModel

// Emits the configured chat bot web-view service, if there is one.
class ChatBotServiceEmitter(private val viewModel : ShopHostViewModel){


    /**
     * Emits only the first web view service with code chatBot; emits nothing if none is
     * configured.
     */
    suspend fun emit() {
        val config = viewModel.config.configuration.webViewServices
        val confWebViewService = config.find {
            it.code == "chatBot"
        }
        confWebViewService.toString()
        confWebViewService?.let {
            viewModel.refreshEvents.emit(it)
        }
    }
}

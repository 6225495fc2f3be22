package profile

import com.telnorio.ewano.ui.fragments.profile.ProfileFragmentVM

/**
 * Loads chatbot service configuration
 *
 * Fetches webViewServices from the config and extracts the chatBot service info.
 * The service is emitted only when it is present.
 */
suspend fun ChatBotServiceLoader(viewModel: ProfileFragmentVM) {
    // Get config from memory or local
    val config = viewModel.configSharedUseCase.getConfigFromMemoryOrLocal()
    val webViewServices = config.configuration?.webViewServices

    // Only the first entry with code "chatBot" is used; a missing configuration, list or entry
    // emits nothing.
    val chatBotService = webViewServices?.firstOrNull { it.code == "chatBot" }

    chatBotService?.let {
        viewModel.refreshFlow.emit(it)
    }

}

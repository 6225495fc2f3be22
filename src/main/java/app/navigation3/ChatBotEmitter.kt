package app.navigation3

import com.telnorio.ewano.ui.fragments.bottom_navigation.ServiceHostViewModel

/**
 * Looks up the chat bot web view service in the cached configuration and,
 * when present, emits it on the view model's event flow.
 */
class ChatBotEmitter(
    private val viewModel: ServiceHostViewModel,
) {
    suspend fun emit() {
        val configuration = viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration
        val chatBot = configuration?.webViewServices?.find { it?.code == "chatBot" }
        chatBot.toString()
        // Nothing is emitted when the configuration, its web view service list or a "chatBot"
        // entry is missing; null list items are skipped.
        chatBot?.let { viewModel.event.emit(it) }
    }
}

package app.belbero

import androidx.lifecycle.viewModelScope
import app.ui.dialog.DateUtils
import com.telnorio.ewano.ui.fragments.invoice.InvoiceViewModel
import kotlinx.coroutines.launch

/**
 * A banner's action code on the invoice (CallbackDispatcher 13): the configuration is kept for InvoiceCollector's
 * browser-service lookup and the code goes to eventsFlow - true when it names a browser service (opened as its
 * URL), false otherwise (handed back to the invoice's caller).
 */
fun InvoiceViewModel.collectConfig(code: String) {
    viewModelScope.launch {
        val configuration = configSharedUseCase.getConfigFromMemoryOrLocal().configuration
        configurationEntity = configuration
        eventsFlow.emit(Pair(DateUtils.findBrowserService(code, configuration.browserServices) != null, code))
    }
}

/*
 * Collects the view model's isButtonEnabled flow in the calling coroutine, handing each value to a
 * CreditTransferStateCollector in mode 0.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment

class CollectTransferStateCoroutine(private val fragment: CreditTransferFragment) {
    suspend fun run() {
        val buttonEnabled = fragment.viewModel.isButtonEnabled
        buttonEnabled.collect(CreditTransferStateCollector(fragment, 0))
    }
}

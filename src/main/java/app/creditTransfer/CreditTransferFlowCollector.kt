/*
 * Suspends while collecting the fragment's selectedAmount, passing every value to
 * CreditTransferStateCollector with kind 2.
 */
package app.creditTransfer

import com.telnorio.ewano.ui.fragments.creditTransfer.CreditTransferFragment

class CreditTransferFlowCollector(private val fragment: CreditTransferFragment) {
    suspend operator fun invoke() {
        fragment.selectedAmount.collect(CreditTransferStateCollector(fragment, 2))
    }
}

package app.evrinex

import com.telnorio.ewano.ui.fragments.car.tolls.EvriNexPLPFragment

class EvriNexStateCollector(private val fragment: EvriNexPLPFragment) {
    suspend fun run() {
        val invoiceFlow = fragment.getViewModel().invoiceFlow
        // Suspends until invoiceFlow completes, passing each emitted invoice to
        // EvriNexPLPInvoiceCollector.
        invoiceFlow.collect(EvriNexPLPInvoiceCollector(fragment))
    }
}

/*
 * Handles clicks by action: 0 navigates the fragment back, and any other value opens the scanner
 * screen, titled with the QR-scanner title taken from the shared configuration.
 */
package app.bill2

import android.view.View
import com.telnorio.ewano.ui.fragments.bill.service_bill.ServiceBillFragment

class ServiceBillClickListener(private val fragment: ServiceBillFragment, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> {
                fragment.navigateBack()
            }

            else -> {
                val title = fragment.viewModel.configSharedUseCase.getConfigFromMemoryOrLocal().configuration.coreServices.qrScanner.title
                fragment.navigateTo(ActionToScannerFragment(title))
            }
        }

    }
}

package app.topup

import androidx.lifecycle.ViewModelStoreOwner

/** The owner producer of the bill payment screen's viewModels(): gives the store owner its view model lives in. */
typealias BillPaymentRequest = () -> ViewModelStoreOwner

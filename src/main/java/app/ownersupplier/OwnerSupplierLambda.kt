package app.ownersupplier

import androidx.lifecycle.ViewModelStoreOwner

/** The owner supplier handed to viewModels(): gives the store owner the view model lives in. */
typealias OwnerSupplierLambda = () -> ViewModelStoreOwner

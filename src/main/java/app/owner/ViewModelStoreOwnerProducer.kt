package app.owner

import androidx.lifecycle.ViewModelStoreOwner

/** The owner producer handed to viewModels(): gives the store owner the view model lives in. */
typealias ViewModelStoreOwnerProducer = () -> ViewModelStoreOwner

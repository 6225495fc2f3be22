/*
 * Supplies a ViewModelStoreOwner's view model store or its default creation extras on demand,
 * picked by action. The owner comes from ownerLazy, so reading it on the first invoke initializes
 * it. Every branch casts it to ViewModelStoreOwner, throwing ClassCastException for any other
 * type. Actions 0 to 12 are listed one by one, and everything else, such as 13, 14 or -1, takes
 * the else branch and yields creation extras.
 */
package soldaro

import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Even actions give the owner's view model store, odd actions its default
 * creation extras (the empty extras if the owner has no default factory).
 */
class ViewModelOwnerLambda(
    val ownerLazy: Lazy<*>,
    val action: Int
) : () -> Any {

    /**
     * Each call reads ownerLazy.value again. Once the Lazy is initialized it returns the same
     * owner, so repeated calls for the store reach that owner's store.
     */
    override fun invoke(): Any {
        val result = when (this.action) {
            0 -> (this.ownerLazy.value as ViewModelStoreOwner).viewModelStore
            // Owners without a default factory get CreationExtras.Empty in place of extras.
            1 -> when (val owner = this.ownerLazy.value as ViewModelStoreOwner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }

            2 -> (this.ownerLazy.value as ViewModelStoreOwner).viewModelStore
            3 -> when (val owner = this.ownerLazy.value as ViewModelStoreOwner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }

            4 -> (this.ownerLazy.value as ViewModelStoreOwner).viewModelStore
            5 -> when (val owner = this.ownerLazy.value as ViewModelStoreOwner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }

            6 -> (this.ownerLazy.value as ViewModelStoreOwner).viewModelStore
            7 -> when (val owner = this.ownerLazy.value as ViewModelStoreOwner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }

            8 -> (this.ownerLazy.value as ViewModelStoreOwner).viewModelStore
            9 -> when (val owner = this.ownerLazy.value as ViewModelStoreOwner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }

            10 -> (this.ownerLazy.value as ViewModelStoreOwner).viewModelStore
            11 -> when (val owner = this.ownerLazy.value as ViewModelStoreOwner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }

            // Action 12 is the last listed value. An even value above it, such as 14, still
            // reaches the else branch and yields extras, not the store.
            12 -> (this.ownerLazy.value as ViewModelStoreOwner).viewModelStore
            else -> when (val owner = this.ownerLazy.value as ViewModelStoreOwner) {
                is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
        }
        return result
    }
}

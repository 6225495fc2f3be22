/*
 * Resolves the lazy owner and returns either its ViewModelStore or its default creation extras,
 * chosen by caseIndex.
 */
package app.car.violation

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val caseIndex: Int
) : () -> Any
{
    override fun invoke(): Any {
        return when (caseIndex) {
            // Even indices from 0 to 28 return the store, and any other index, such as 3 or 30,
            // gets the extras.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
                owner.value.viewModelStore
            else -> {
                val ownerValue = owner.value
                val extras: CreationExtras? = (ownerValue as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                // An owner without a default factory gives CreationExtras.Empty, so the result is
                // never null.
                extras ?: CreationExtras.Empty
            }
        }
    }
}

package stores

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Producer for createViewModelLazy, read from the owner that the lazy holds: an even kind gives
 * the owner's view model store, an odd kind its default creation extras (Empty when it has none).
 */
class OwnerLazyFunction<T>(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        val value = owner.value
        return (if (kind % 2 == 0) value.viewModelStore
        else (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
            ?: CreationExtras.Empty) as T
    }
}

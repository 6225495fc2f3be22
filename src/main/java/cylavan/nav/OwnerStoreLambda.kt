package cylavan.nav

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Lazily resolves either the owner's view model store or its default creation extras,
 * depending on [kind].
 */
class OwnerStoreLambda(val owner: Lazy<ViewModelStoreOwner>, val kind: Int) : () -> Any {
    /**
     * Reading owner.value here triggers the lazy owner on each call, so the store or extras come
     * from whatever owner the Lazy resolves.
     */
    override fun invoke(): Any {
        val value = owner.value
        // even kinds up to 28 yield the store, every other kind the creation extras
        return when (kind) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> value.viewModelStore
            else -> (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    }
}

/*
 * Acts as a no-argument function that returns either the owner's ViewModelStore or its default
 * CreationExtras, depending on kind.
 */
package transactions.filterresult

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class ViewModelOwnerProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val kind: Int,
) : () -> Any {
    // Even kinds up to 28 yield the owner's ViewModelStore, all others its default CreationExtras.
    override fun invoke(): Any =
        when (kind) {
            // The Lazy owner is resolved only on the first call. In the other branch, an owner
            // that does not implement HasDefaultViewModelProviderFactory gets
            // CreationExtras.Empty.
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
            else ->
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
        }
}

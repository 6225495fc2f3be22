package app.map

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Supplies either the owner's view model store or its creation extras, chosen by kind; the owner
 * is resolved lazily on each call.
 */
class ViewModelOwnerLambda(
    val owner: Lazy<ViewModelStoreOwner>,
    val kind: Int,
) : () -> Any {
    // Even kinds up to 28 supply the owner's store; all other kinds supply its creation extras.
    override fun invoke(): Any = when (kind) {
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> owner.value.viewModelStore
        else -> owner.value.let { value ->
            (value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }
    }
}

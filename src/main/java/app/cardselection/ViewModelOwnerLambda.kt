/*
 * Reads a lazily resolved owner and returns either its ViewModelStore or its CreationExtras,
 * depending on a fixed kind.
 */
package app.cardselection

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class ViewModelOwnerLambda(
    private val viewModelLazy: Lazy<ViewModelStoreOwner>,
    private val kind: Int
) : Function0<Any?> {

    // Even kinds supply the owner's ViewModelStore, all others its default CreationExtras.
    override fun invoke(): Any? = when (kind) {
        // Only even values 0 through 28 are listed, so 30 or -2 returns extras; an owner with no
        // default factory yields CreationExtras.Empty.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 ->
            viewModelLazy.value.viewModelStore
        else ->
            (viewModelLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
    }
}

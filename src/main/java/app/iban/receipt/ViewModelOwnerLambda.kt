package app.iban.receipt

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Even selectors yield the owner's ViewModelStore; odd ones (and any other value)
 * yield its default CreationExtras, or the empty extras when it has none.
 */
class ViewModelOwnerLambda(
    @JvmField val params: Lazy<ViewModelStoreOwner>,
    @JvmField val selector: Int
) : Lambda<Any>(0), () -> Any {
    /**
     * The params value is resolved on each call, so the owner must be available by the time this
     * runs.
     */
    override fun invoke(): Any {
        return when (selector) {
            0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> params.value.viewModelStore
            else -> {
                // An owner without a default factory falls back to the empty extras rather than
                // failing.
                val owner = params.value as? HasDefaultViewModelProviderFactory
                owner?.defaultViewModelCreationExtras ?: CreationExtras.Empty
            }
        }
    }
}
